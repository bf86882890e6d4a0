package com.jy.logistics.activity.info_for_driver

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.YaYunYuanDetailModel
import com.jy.logistics.bean.a_enum.SiJiLeiXingEnum
import com.jy.logistics.contract.ModifyDriverActivityContract
import com.jy.logistics.presenter.ModifyDriverActivityPresenter
import com.jy.logistics.util.PickerViewUtil
import com.jy.logistics.util.image.FilePath
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseWithLookDialog
import com.vondear.rxtool.RxTimeTool
import java.io.File
import java.text.SimpleDateFormat

/**
 * Edit screen for a driver or escort record. It fills the form from the server detail, picks
 * photos and dates, and locks fields once the record has passed review.
 */
class ModifyDriverActivity : BaseMvpActivity<ModifyDriverActivityPresenter>(), ModifyDriverActivityContract.View, View.OnClickListener {
    private var isSiJiChecked = false
    private var isYaYunYuanChecked = false


    var gridList: MutableList<ModifyDriverGridBean> = mutableListOf<ModifyDriverGridBean>()


    /**
     * Server image paths for each photo slot, keyed by the CAMERA_RESULT_CODE_* constants (1, 2
     * and 3).
     */
    val picHashMap: HashMap<Int, String> = HashMap()


    private var postId: String = ""
    private var postLastModifyTime: String = ""
    private var postSupercargoCode: String = ""




    /**
     * detailBean must not be null, because the !! throws on null. Loading a detail always switches
     * the screen to escort mode.
     */
    override fun getYaYunYuanDetailSuccess(detailBean: YaYunYuanDetailModel?) {
        isYaYunYuanChecked = true
        isSiJiChecked = false
        postId = detailBean!!.id
        postLastModifyTime = detailBean.lastModifyTime
        postSupercargoCode = detailBean.supercargoCode
        picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG] = detailBean.identityFront
        picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI] = detailBean.identityBack
        picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG] = detailBean.supercargoCard
        // Only capacities 1 and 3 are mapped. Any other value leaves getSelectedShenFen as it was,
        // so the label shows the previous or empty text.
        when(detailBean.capacity) {
            1 -> getSelectedShenFen = "化工"
            3 -> getSelectedShenFen = "气体"
        }
        findViewById<TextView>(R.id.tv_siji_shenfen).text = getSelectedShenFen
        val name = SiJiLeiXingEnum.getNameFromType(detailBean.driverType)
        findViewById<TextView>(R.id.tv_leixing).text = name
        findViewById<EditText>(R.id.et_xingming).setText(detailBean.supercargoName)
        // Any value other than 1, including unset, is shown as "女".
        findViewById<TextView>(R.id.tv_xingbie).text = if(detailBean.supercargoSex == 1) "男" else "女"
        findViewById<EditText>(R.id.et_shenfenzhenghao).setText(detailBean.identityId)
        findViewById<EditText>(R.id.et_shoujihao).setText(detailBean.phone)
        findViewById<EditText>(R.id.et_yuangong_bianma).setText(detailBean.employeeCode)
        findViewById<EditText>(R.id.et_yayunyuan_zhenghao).setText(detailBean.supercargoNumber)
        findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).setText(detailBean.requirements)
        findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text = detailBean.supercargoValidity
        yaYunYuanExamineCode = detailBean.examineCode
        // An examineCode of 2 makes the record read-only. Every editable row of the escort form is
        // disabled, and nothing here enables them again.
        if(yaYunYuanExamineCode == 2) {
            findViewById<LinearLayout>(R.id.ll_select_siji_shenfen).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_leixing).isEnabled = false
            findViewById<EditText>(R.id.et_xingming).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_xingbie).isEnabled = false
            findViewById<EditText>(R.id.et_shenfenzhenghao).isEnabled = false
            findViewById<EditText>(R.id.et_shoujihao).isEnabled = false
            findViewById<EditText>(R.id.et_yuangong_bianma).isEnabled = false
            findViewById<EditText>(R.id.et_yayunyuan_zhenghao).isEnabled = false
            findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_yayunyuan_zhengjian_daoqi_riqi).isEnabled =false
        }
        // These run last so they see the capacity, type and lock state set above.
        changeShenFen()
        changeLeiXingList(name)



    }


    /**
     * These request codes also serve as the keys of picHashMap.
     */
    private val CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG = 1
    private val CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI = 2
    private val CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG = 3

    fun showChooseDialog(cameraResultCodeHead: Int, photoChooserResultCodeHead: Int, position: Int) {
        val mDialog = PhotoChooseWithLookDialog(this)

        mDialog.show()
        mDialog.setOnClickListener { result ->
            when (result) {
                // The camera needs all three permissions. On a partial grant nothing opens and the
                // dialog stays visible.
                R.id.txt_camera->XXPermissions.with(this).permission(Manifest.permission.CAMERA)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(
                        object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    // If openCapture fails it swallows the exception, so the
                                    // dialog is still dismissed with no camera started.
                                    openCapture(cameraResultCodeHead)
                                    mDialog.dismiss()
                                }
                            }
                        })

                R.id.txt_look->{
                    // position must be a valid index into gridList. Preview is only offered once a
                    // non-empty path exists.
                    if(gridList[position].picPath != null && gridList[position].picPath != "") {
                        mDialog.dismiss()
                        showLookDialog(gridList[position].picPath)
                    }else {
                        EToastUtils.show("请先选择图片后，再查看")
                    }
                }
                R.id.txt_photo ->{XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(
                        object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    openPick(photoChooserResultCodeHead)
                                    mDialog.dismiss()
                                }
                            }
                        })}
                R.id.txt_cancel->mDialog.dismiss()
            }
        }

    }

    /**
     * The picked image comes back to onActivityResult under photoChooserResultCodeHead.
     */
    override fun openPick(photoChooserResultCodeHead: Int) {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(pickIntent, photoChooserResultCodeHead)
    }

    private var cameraUri: Uri? = null

    private lateinit var imagePaths: String
    /**
     * The camera writes the full-size photo into the file at imagePaths instead of returning a
     * thumbnail.
     */
    internal  fun openCapture(cameraResultCodeHead: Int) {
        try {
            imagePaths = FilePath.getCacheImageFilePath()

            val file = File(imagePaths)

            // The file is created first so a content Uri can be built for it and handed to the
            // camera.
            FileUtils.createOrExistsFile(file)
            this.cameraUri = UriUtils.file2Uri(file)
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.cameraUri)
            // Without these grants the external camera app cannot write to the Uri.
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(captureIntent, cameraResultCodeHead)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**弹出查看图片*/
    private fun showLookDialog(picPath: String?) {
        val dialog = BaseDialog(this)
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_look_pic, null)
        val iv_look = contentView.findViewById<ImageView>(R.id.iv_look)
        // The close button id is resolved from the com.jy.hypt R class, not from this module's R.
        val iv_close = contentView.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)
        iv_close.setOnClickListener{dialog.dismiss()}
        // picPath must not be null. Paths containing "/api" are server-relative and get the base
        // URL in front. A base ending in "/" plus "/api/a.jpg" gives "…//api/a.jpg", which the
        // replace collapses to "…/api/a.jpg". Any other value is loaded as a local path or full
        // URL.
        if(picPath!!.contains("/api")) {
            Glide.with(this).load((Api.baseUrl + picPath).replace("//api", "/api")).into(iv_look)
        }else {
            Glide.with(this).load(picPath).into(iv_look)
        }
        dialog.setContentView(contentView)
        dialog.show()
    }



    /**显示底部列表*/
    private fun showBottomSingleChoose(title: String, array: Array<String>) {
        val pickerViewUtil = PickerViewUtil(this@ModifyDriverActivity)
        val list = array.toList()
        pickerViewUtil.showOptionPickerView(title, list as ArrayList<String>){ option1, option2 ->
            when (title) {
                "选择是否为车长" -> {
                    findViewById<TextView>(R.id.tv_shifou_chezhang).text = option1
                }
                "选择驾驶证类型" -> {

                    findViewById<TextView>(R.id.tv_jiashizheng_leixing).text = option1
                }
                "驾驶证是否永久有效" -> {

                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao).text = option1
                    // Choosing "是" (permanent) clears and disables the end date. Choosing anything
                    // else only re-enables it, and the cleared value is not restored.
                    if(findViewById<TextView>(R.id.tv_jiashizheng_youxiao).text == "是") {
                        findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).text = ""
                        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = false
                    }else {
                        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = true
                    }
                }
                "选择是否为个体户司机" -> {
                    findViewById<TextView>(R.id.tv_is_getihu_siji).text = option1
                }
                "身份证是否永久有效" -> {

                    findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).text = option1
                    if(findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).text == "是") {
                        findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text = ""
                        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = false
                    }else {
                        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = true
                    }
                }
                "选择身份" -> {

                    // Stored before changeShenFen() runs so the identity switch sees the new
                    // choice.
                    getSelectedShenFen = option1
                    findViewById<TextView>(R.id.tv_siji_shenfen).text = option1
                    changeShenFen()

                }
                "选择类型" -> {

                    findViewById<TextView>(R.id.tv_leixing).text = option1
                    changeLeiXingList(option1)
                }
                "选择性别" -> {

                    findViewById<TextView>(R.id.tv_xingbie).text = option1
                }
            }
        }
    }


    private fun showBottomTimeChoose(title: String) {

        TimePickerBuilder(this@ModifyDriverActivity, OnTimeSelectListener { date, v ->
            val formatDate =
                RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            when (title) {

                "首次驾照签发日期"->{

                    findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).text = formatDate
                }
                "危驶证有效期开始日期" -> {

                    findViewById<TextView>(R.id.tv_weishizheng_kaishi).text = formatDate

                }
                "驾驶证有效开始时间" -> {
                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).text = formatDate

                }
                "危驶证有效期结束日期" -> {

                    findViewById<TextView>(R.id.tv_weishizheng_jieshu).text = formatDate

                }
                "证件到期日期" -> {
                    findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text = formatDate

                }
                "驾驶证有效结束时间" -> {
                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).text = formatDate

                }
                "从业证有效期" -> {
                    findViewById<TextView>(R.id.tv_congyezheng_youxiaoqi).text = formatDate

                }
                "身份证有效期开始日期" -> {
                    findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text = formatDate

                }
                "身份证有效期结束日期" -> {
                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text = formatDate

                }
                "入职时间" -> {
                    findViewById<TextView>(R.id.tv_ruzhi_shijian).text = formatDate

                }
                "转正时间" -> {
                    findViewById<TextView>(R.id.tv_zhuanzheng_shijian).text = formatDate

                }
            }
        }).setTitleText(title)
            .setType(booleanArrayOf(true, true, true,false,false,false))
            .build()
            .show()


    }

    /**展示省市区*/
    private fun showOptionsSelect(data: List<OptionsBaseBean>) {

        val pvOptions =
        OptionsPickerBuilder(this@ModifyDriverActivity, OnOptionsSelectListener { options1, option2, options3, v ->
            if(data.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_sheng_xingzheng_quhua).text = data[options1].pickerViewText
            }

        }).setTitleText("选择行政区划")
            .build<OptionsBaseBean>()
        pvOptions.setPicker(data)//添加一级菜单数据

        pvOptions.show()

    }

    /**
     * Holds the label "化工" or "气体" from the detail, or whatever the identity picker returned.
     */
    private var getSelectedShenFen: String = "" // 司机身份

    /**
     * Last examineCode from the server, where 2 means the form is locked.
     */
    private var yaYunYuanExamineCode = 0

}
