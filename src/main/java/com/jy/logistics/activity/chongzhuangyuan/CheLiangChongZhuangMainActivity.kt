/*
 * Drives a paged list of waybills for one business type, filtered by keyword, partition and a set
 * of organizations, and lets the user act on a single row. Every row action first stores the
 * tapped index in selectPosition, and every later dialog and presenter callback reads the row
 * through that index. Starting a load runs a chain: material check, then driver equipment, then
 * supercargo equipment, then a confirm dialog, and each step advances from the presenter's success
 * callback. Finishing a load goes either through a lead-seal dialog or straight to a save. Photos
 * are taken or picked under paired request codes, uploaded, and routed back by that same code to
 * the dialog that asked for them.
 */
package com.jy.logistics.activity.chongzhuangyuan

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.adapter.chongzhuangyuan.ChongZhuangMainAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.Organize
import com.jy.logistics.bean.OversidePortAreaBean
import com.jy.logistics.bean.RelateOrganizeBean
import com.jy.logistics.bean.chongzhuangyuan.CheckMaterialBean
import com.jy.logistics.bean.chongzhuangyuan.HuaYanXiangListBean
import com.jy.logistics.bean.chongzhuangyuan.JianChaXiangListBean
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoOrChongZhuangMainBean
import com.jy.logistics.bean.chongzhuangyuan.RefuseReasonListBean
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean
import com.jy.logistics.contract.chongzhuangyuan.CheLiangChongZhuangContract
import com.jy.logistics.presenter.chongzhuangyuan.CheLiangChongZhuangPresenter
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.image.FilePath
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.jy.logistics.util.myutil.toEmptyString
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.PhotoChooseCenterDialog
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.CheckMaterialDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.CheckMaterialOnClickButton
import com.jy.logistics.widget.dialog.chongzhuanyuan.CheckSiJiFangHuDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.CheckSiJiFangHuOnClickButton
import com.jy.logistics.widget.dialog.chongzhuanyuan.JuJueChongZhuangDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.JuJueChongZhuangOnClickButton
import com.jy.logistics.widget.multichoice.MultipleChoiceBean
import com.jy.logistics.widget.multichoice.MultipleChoiceDialog
import com.jy.logistics.widget.picture.SelectPhotoAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import java.io.File

/**
 * Acts as the presenter's view and handles its own clicks (the title button, search and the two
 * filters) as well as child clicks inside list rows.
 */
class CheLiangChongZhuangMainActivity : BaseMvpActivity<CheLiangChongZhuangPresenter>(), CheLiangChongZhuangContract.View, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    override fun initPresenter(): CheLiangChongZhuangPresenter {
        return CheLiangChongZhuangPresenter()
    }

    /**
     * Index into mData of the row last acted on. It is set only in onItemChildClick and read by
     * every dialog and presenter callback afterwards, so if a page reload replaces mData in
     * between, it points at whatever row now holds that index.
     */
    private var selectPosition = 0
    /**
     * Choices offered by the organization picker, filled in setZuZhiListSuccess with the name and
     * id of each related organization.
     */
    private val transportableMediaList = ArrayList<MultipleChoiceBean>()
    /**
     * ImageViews handed over by the open check dialogs. setUploadSuccess loads the uploaded image
     * into the one matching the request code, so each must be assigned by its dialog's upload
     * button before a result with that code arrives.
     */
    private lateinit var imgQingJie: ImageView
    private lateinit var imgSiJi: ImageView
    private lateinit var imgYaYunYuan: ImageView
    /**
     * Camera request codes, one per upload target. onActivityResult passes the code to uploadPic,
     * and setUploadSuccess uses the returned code to pick the target, so every code here must stay
     * distinct from all the others.
     */
    private val CAMERA_RESULT_CODE_QINGJIE = 1001//相机
    private val CAMERA_RESULT_CODE_SIJI = 1002//相机
    private val CAMERA_RESULT_CODE_YAYUNYUAN = 1003//相机
    private val CAMERA_RESULT_CODE_QIANFENG = 1004//相机
    /**
     * Gallery request codes, paired with the camera codes above and routed to the same targets.
     */
    private val PHOTO_CHOOSER_RESULT_CODE_QINGJIE = 10001//相册
    private val PHOTO_CHOOSER_RESULT_CODE_SIJI = 10002//相册
    private val PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN = 10003//相册
    private val PHOTO_CHOOSER_RESULT_CODE_QIANFENG = 10004//相册
    /**
     * Server paths of the uploaded images for each target; the check dialogs refuse to confirm
     * while their path is empty.
     */
    private var pathQingJie = ""
    private var pathSiJi = ""
    private var pathYaYunYuan = ""
    private var pathQianFeng = ""
    /**
     * Current search text, sent with every list request, including refresh and load-more.
     */
    private var keyword = ""
    /**
     * Selected partition id. It is reset to empty whenever the organization selection changes,
     * which matches the id of the first option built in setFenQuList.
     */
    private var pkPartition = ""
    /**
     * Uri of the latest camera output or picked image, kept across the round trip to the other
     * activity.
     */
    private var cameraUri: Uri? = null
    /**
     * File path of the image to upload. It is set in openCapture before the camera starts and read
     * back in onActivityResult, or set from the picked Uri.
     */
    private var imagePaths: String? = null
    /**
     * Read once from the launching intent. String?.toString() turns a missing extra into the text
     * "null", which then compares unequal to "1" everywhere below.
     */
    private val getBusinessType: String by lazy {
        this.intent.getStringExtra("businessType").toString()
    }
    private val getPageTitle: String by lazy {
        toEmptyString(this.intent.getStringExtra("pageTitle"))
    }
    /**
     * Built only after setFenQuList arrives; the partition button checks isInitialized and does
     * nothing before then.
     */
    private lateinit var listFenQuOption: ArrayList<OptionsBaseBean>
    /**
     * Follows the same pattern for the refuse-reason picker, filled by setRefuseReasonSuccess.
     */
    private lateinit var listReasonOption: ArrayList<OptionsBaseBean>
    /**
     * Organization ids sent with every list and partition request. The list is mutated in place,
     * so each request sees the latest selection.
     */
    private val organizeIdList: ArrayList<String> = ArrayList()
    override fun getLayout(): Int {
        return R.layout.activity_chong_zhuang_yuan_cheliang_chongzhuang_main
    }

    /**
     * The list itself is not requested here. The first page load happens in setZuZhiListSuccess
     * once the organization ids are known, so the organization request must succeed before any
     * rows appear.
     */
    override fun init(savedInstanceState: Bundle?) {
        initMore()
        initViewClick()
        initSRLRefresh()
        initRv()
        mPresenter.getZuZhiList()
        mPresenter.getRefuseReasonList()
    }

    private fun initMore() {
        // The label of the title-bar button depends on businessType: "1" gets one record label and
        // any other value gets the other. The same businessType is passed on to the record list
        // screen on click.
        right_tv.text = if ("1" == getBusinessType) "装车记录" else "卸车记录"
        right_tv.visibility = View.VISIBLE
        right_tv.setOnClickListener(this)
    }

    private fun initViewClick() {
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_select_fenqu).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_select_zuzhi).setOnClickListener(this)
    }

    /**
     * Page number for the next list request. setList uses it to decide whether to replace or
     * append, so every path that wants a fresh list sets it to 1 before calling
     * getChongZhuangList.
     */
    private var currentPage = 1
    private fun initSRLRefresh() {
        findViewById<SmartRefreshLayout>(R.id.srl_main).setOnRefreshListener {
            currentPage = 1
            mPresenter.getChongZhuangList(currentPage, keyword, pkPartition, getBusinessType, organizeIdList)
        }
        findViewById<SmartRefreshLayout>(R.id.srl_main).setOnLoadMoreListener {
            // Load-more advances the page before requesting, e.g. from 2 to 3, and setList then
            // appends because the page is not 1.
            currentPage++
            mPresenter.getChongZhuangList(currentPage, keyword, pkPartition, getBusinessType, organizeIdList)
        }
    }

    private lateinit var mAdapter: ChongZhuangMainAdapter
    /**
     * Backing list shared with the adapter. setList mutates it in place and notifies, so the
     * adapter must keep this same instance.
     */
    private var mData: MutableList<JiaoHaoOrChongZhuangMainBean.ListBean> = ArrayList()
    private fun initRv() {
        mAdapter = ChongZhuangMainAdapter(getBusinessType, mData)
        findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(pageContext)
        findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter
        // The empty layout shows whenever mData is empty, including before the first page arrives.
        mAdapter.setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rv_main))
        mAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Both overrides stay empty; pull-to-refresh and load-more are wired directly to the
     * SmartRefreshLayout in initSRLRefresh.
     */
    override fun refreshData() {
    }

    override fun loadMore() {
    }

    override fun getTitleStr(): String {
        return getPageTitle
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.right_tv -> {
                val bundle = Bundle()
                bundle.putString("businessType", getBusinessType)
                RxActivityTool.skipActivity(this, ZhuangCheJiLuListActivity::class.java, bundle)
            }
            R.id.tv_search -> {
                // keyword is overwritten before the emptiness check, so an empty search leaves the
                // stored keyword empty for later refreshes even though no request is made here.
                keyword = findViewById<EditText>(R.id.et_search).text.toString().trim()
                if (TextUtils.isEmpty(keyword)) {
                    EToastUtils.show("请输入搜索物料编码，车牌号")
                    return
                }
                // A new search restarts at the first page so that setList replaces the rows
                // instead of appending to them.
                currentPage = 1
                mPresenter.getChongZhuangList(currentPage, keyword, pkPartition, getBusinessType, organizeIdList)
            }
            R.id.tv_select_fenqu -> {
                // Partition options come from setFenQuList; until they arrive, the tap is ignored
                // without feedback.
                if (!::listFenQuOption.isInitialized) return
                val pvun = PickerViewUtilNew(this)
                pvun.showOptionPickerView("选择分区", listFenQuOption) { id: String, item: String, position: Int ->
                    findViewById<TextView>(R.id.tv_select_fenqu).text = item
                    // The picker returns the option id. Choosing the first option stores its empty
                    // id, the same value used after an organization change.
                    pkPartition = id
                    currentPage = 1
                    mPresenter.getChongZhuangList(
                        currentPage,
                        keyword,
                        pkPartition,
                        getBusinessType,
                        organizeIdList
                    )
                }
            }
            R.id.tv_select_zuzhi -> {
                // The dialog's sure callback gives parallel lists of names and ids. The ids
                // replace organizeIdList, and both lists are persisted for the next launch.
                MultipleChoiceDialog(this, "选择组织",
                        false,
                        transportableMediaList,
                        object : MultipleChoiceDialog.OnSureClickListener {
                            override fun sureClick(contentList: List<String>, codeList: List<String>) {
                                findViewById<TextView>(R.id.tv_select_zuzhi).text = contentList.joinToString(",")
                                findViewById<TextView>(R.id.tv_select_zuzhi).tag = codeList.joinToString(",")
                                // A new organization set invalidates the chosen partition, so the
                                // label and pkPartition are reset and the partition options are
                                // reloaded for the new ids.
                                findViewById<TextView>(R.id.tv_select_fenqu).text = "全部"
                                pkPartition = ""
                                organizeIdList.clear()
                                organizeIdList.addAll(codeList)
                                currentPage = 1
                                mPresenter.getFenQuList(organizeIdList)
                                mPresenter.getChongZhuangList(currentPage, keyword, pkPartition, getBusinessType, organizeIdList)
                                // These two keys are read back in setZuZhiListSuccess, where a
                                // non-empty saved id string overrides the defaults.
                                RxSPTool.putString(pageContext, "chongzhuang_zuzhi_name", contentList.joinToString(","))
                                RxSPTool.putString(pageContext, "chongzhuang_zuzhi_id", codeList.joinToString(","))
                            }

                        }).show()
            }
            else -> {
            }
        }
    }

    /**
     * value is dereferenced with !!, so the presenter must call this with a non-null bean. Both
     * refresh and load-more are finished, whichever one started the request. Rows are replaced
     * only on page 1, e.g. page 1 with 10 rows and then page 2 with 10 rows leaves 20 rows.
     */
    override fun setList(value: JiaoHaoOrChongZhuangMainBean?) {
        findViewById<TextView>(R.id.tv_total_count).text = "${value!!.pagination.total}单"
        findViewById<SmartRefreshLayout>(R.id.srl_main).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl_main).finishLoadMore()
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value.list)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the partition options from scratch on each response. The first entry has an empty
     * id and the fixed label that is also used when resetting the partition button; it is followed
     * by one entry per zone with its id and storeZoneName.
     */
    override fun setFenQuList(listBean: OversidePortAreaBean) {
        listFenQuOption = ArrayList()
        val optionsBaseBeanAll = OptionsBaseBean()
        optionsBaseBeanAll.id = ""
        optionsBaseBeanAll.item = "全部"
        listFenQuOption.add(optionsBaseBeanAll)
        for (itemBean in listBean.list) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.id = itemBean.id
            optionsBaseBean.item = itemBean.storeZoneName
            listFenQuOption.add(optionsBaseBean)
        }
    }

    /**
     * Entry point of the start-loading chain after toCheckMaterial. value is dereferenced with !!.
     * When a material check is required, the certificate dialog opens first; otherwise the chain
     * goes straight to the driver check.
     */
    override fun setCheckMaterial(value: CheckMaterialBean?) {
        if (value!!.isCheckMaterial) {
            //需要物料检查时：
            firstCheck()
        } else {
            //不需要物料检查时：
            secondCheck()
        }
    }

    /**
     * 槽罐清洗情况检查对话框
     */
    private fun firstCheck() {
        // Preloaded from the row, so an existing certificate lets the user confirm without
        // uploading; a new upload replaces this value in setUploadSuccess.
        pathQingJie = mData[selectPosition].tankCleaningCertificate
        CheckMaterialDialog(this, pathQingJie, object : CheckMaterialOnClickButton {
            override fun onPicShow(imgReUploadPic: ImageView) {
                // Viewing needs a path, either the preloaded certificate or a fresh upload.
                if (TextUtils.isEmpty(pathQingJie)) {
                    EToastUtils.show("请先选择图片后，再查看")
                    return
                }
                showLookDialog(pathQingJie)
            }

            override fun onReUploadPic(imgReUploadPic: ImageView) {
                imgQingJie = imgReUploadPic
                showPhotoChooseDialog(CAMERA_RESULT_CODE_QINGJIE, PHOTO_CHOOSER_RESULT_CODE_QINGJIE)
            }

            override fun onSure(dialog: CheckMaterialDialog) {
                if (TextUtils.isEmpty(pathQingJie)) {
                    EToastUtils.show("请上传槽罐清洁证明照片")
                    return
                }
                dialog.dismiss()
                // On success the presenter calls setUpdateMaterialSuccess, which continues with
                // secondCheck.
                mPresenter.updateMaterial(mData[selectPosition].logisticsDelivbillH, pathQingJie, getBusinessType)
            }

            override fun onCancel(dialog: CheckMaterialDialog) {
                dialog.dismiss()
            }
        }).show()
    }

    /**
     * 司机安全防护器材检查对话框
     */
    private fun secondCheck() {
        // Cleared so that the driver dialog needs a fresh upload in this pass.
        pathSiJi = ""
        // A flag of 0 on the row opens the driver equipment dialog; any other value skips to the
        // supercargo step.
        if (mData[selectPosition].driverUseProtectiveEquipment == 0) {
            CheckSiJiFangHuDialog(this, "司机防护器材使用确认", "注意!请确认司机是否会使用安全防护器材", object : CheckSiJiFangHuOnClickButton {
                override fun onUploadPic(imgReUploadPic: ImageView) {
                    imgSiJi = imgReUploadPic
                    showPhotoChooseDialog(CAMERA_RESULT_CODE_SIJI, PHOTO_CHOOSER_RESULT_CODE_SIJI)
                }

                override fun onSure(dialog: CheckSiJiFangHuDialog) {
                    if (TextUtils.isEmpty(pathSiJi)) {
                        EToastUtils.show("请上传安全防护器材")
                        return
                    }
                    dialog.dismiss()
                    // Identity type "1" is echoed back in setUpdateEquipmentSuccess, which uses it
                    // to continue with thirdCheck.
                    mPresenter.updateEquipment("1", mData[selectPosition].archivesDriver, pathSiJi, getBusinessType)
                }

                override fun onCancel(dialog: CheckSiJiFangHuDialog) {
                    dialog.dismiss()
                }

            }).show()
        } else {
            thirdCheck()
        }
    }

    /**
     * 押运员安全防护器材检查对话框
     */
    private fun thirdCheck() {
        // Cleared for the same reason as pathSiJi.
        pathYaYunYuan = ""
        val supercargoUseProtectiveEquipment = mData[selectPosition].supercargoUseProtectiveEquipment
        // A row without a supercargo archive skips the supercargo dialog entirely and goes to the
        // final confirmation.
        if (TextUtils.isEmpty(mData[selectPosition].archivesSupercargo)) {
            toStartLoading()
        } else {
            // As with the driver, 0 opens the dialog and any other value goes straight to
            // confirmation.
            if (supercargoUseProtectiveEquipment == 0) {
                CheckSiJiFangHuDialog(this, "押运员防护器材使用确认", "注意!请确认押运员是否会使用安全防护器材", object : CheckSiJiFangHuOnClickButton {
                    override fun onUploadPic(imgReUploadPic: ImageView) {
                        imgYaYunYuan = imgReUploadPic
                        showPhotoChooseDialog(CAMERA_RESULT_CODE_YAYUNYUAN, PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN)
                    }

                    override fun onSure(dialog: CheckSiJiFangHuDialog) {
                        if (TextUtils.isEmpty(pathYaYunYuan)) {
                            EToastUtils.show("请上传安全防护器材")
                            return
                        }
                        dialog.dismiss()
                        // Identity type "5" makes setUpdateEquipmentSuccess move on to
                        // toStartLoading.
                        mPresenter.updateEquipment("5", mData[selectPosition].archivesSupercargo, pathYaYunYuan, getBusinessType)
                    }

                    override fun onCancel(dialog: CheckSiJiFangHuDialog) {
                        dialog.dismiss()
                    }

                }).show()
            } else {
                toStartLoading()
            }
        }
    }

    /**
     * 开始装车
     */
    private fun toStartLoading() {
        // Last step of the chain; every branch of secondCheck and thirdCheck ends here.
        SureCancelDialog(this, "是否开始装车", object : OnClickButton {
            override fun onSure(dialog: SureCancelDialog) {
                dialog.dismiss()
                val map = HashMap<String, Any>()
                map["id"] = mData[selectPosition].id
                // lastModifyTime is taken from the row as it was loaded, so the request carries
                // the version the list showed.
                map["lastModifyTime"] = mData[selectPosition].lastModifyTime
                map["businessType"] = getBusinessType
                //开始装车
                mPresenter.startLoading(map)
            }

            override fun onCancel(dialog: SureCancelDialog) {
                dialog.dismiss()
            }
        }).show()
    }

    /**
     * A successful material update leads to the driver step.
     */
    override fun setUpdateMaterialSuccess() {
        secondCheck()
    }

    /**
     * Identity "1" leads to the supercargo step and "5" to confirmation; any other identity type
     * does nothing here.
     */
    override fun setUpdateEquipmentSuccess(identityType: String?) {
        if ("1" == identityType) {
            thirdCheck()
        } else if ("5" == identityType) {
            toStartLoading()
        }
    }

    /**
     * Reloads page 1 so that the row's new status and buttons appear.
     */
    override fun setStartLoadingSuccess() {
        currentPage = 1
        mPresenter.getChongZhuangList(currentPage, keyword, pkPartition, getBusinessType, organizeIdList)
    }

    /**
     * Opens the check screen only when the presenter returns at least one item; a null or empty
     * list shows a toast instead. The row is read through the selectPosition set by the ll_jiancha
     * click.
     */
    override fun toCheckJianChaSuccess(jianChaXiangListBeans: List<JianChaXiangListBean>?) {
        if (jianChaXiangListBeans != null && jianChaXiangListBeans.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("businessType", getBusinessType)
            bundle.putString("shippingNo", mData[selectPosition].shippingNo)
            bundle.putString("baseOrganize", mData[selectPosition].baseOrganize)
            bundle.putString("archivesMaterialClassification", mData[selectPosition].archivesMaterialClassification)
            bundle.putString("logisticsDelivbillH", mData[selectPosition].logisticsDelivbillH)
            bundle.putString("checkTime", mData[selectPosition].checkTime)
            RxActivityTool.skipActivity(this, JianChactivity::class.java, bundle)
        } else {
            EToastUtils.show("该运单没有检查项")
        }
    }

    /**
     * Same rule for the test items, reached from ll_huayan when the row's guardDisplayStyle is
     * "basicStyle". Unlike the other two screens, checkTime is not passed.
     */
    override fun toCheckHuaYanSuccess(huaYanXiangListBeans: List<HuaYanXiangListBean>?) {
        if (huaYanXiangListBeans != null && huaYanXiangListBeans.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("businessType", getBusinessType)
            bundle.putString("shippingNo", mData[selectPosition].shippingNo)
            bundle.putString("baseOrganize", mData[selectPosition].baseOrganize)
            bundle.putString("archivesMaterialClassification", mData[selectPosition].archivesMaterialClassification)
            bundle.putString("logisticsDelivbillH", mData[selectPosition].logisticsDelivbillH)
            RxActivityTool.skipActivity(this, HuaYanActivity::class.java, bundle)
        } else {
            EToastUtils.show("该运单没有化验项")
        }
    }

    /**
     * Reached from ll_huayan for any other guardDisplayStyle. The list is typed like the test
     * items but opens QianZiQueRenActivity.
     */
    override fun toCheckQianZiQueRenSuccess(qianMingQueRenList: List<HuaYanXiangListBean>?) {
        if (qianMingQueRenList != null && qianMingQueRenList.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("businessType", getBusinessType)
            bundle.putString("shippingNo", mData[selectPosition].shippingNo)
            bundle.putString("baseOrganize", mData[selectPosition].baseOrganize)
            bundle.putString("archivesMaterialClassification", mData[selectPosition].archivesMaterialClassification)
            bundle.putString("logisticsDelivbillH", mData[selectPosition].logisticsDelivbillH)
            bundle.putString("checkTime", mData[selectPosition].checkTime)
            RxActivityTool.skipActivity(this, QianZiQueRenActivity::class.java, bundle)
        } else {
            EToastUtils.show("该运单没有检查项")
        }
    }

    /**
     * Maps each reason to an option holding its id and actionReason text; the options are rebuilt
     * on each response.
     */
    override fun setRefuseReasonSuccess(listReason: List<RefuseReasonListBean>) {
        listReasonOption = ArrayList()
        for (item in listReason) {
            val bean = OptionsBaseBean()
            bean.id = item.id
            bean.item = item.actionReason
            listReasonOption.add(bean)
        }
    }

    /**
     * After a refusal, the list restarts at page 1 to drop or update the row.
     */
    override fun refuseFillSuccess() {
        currentPage = 1
        mPresenter.getChongZhuangList(currentPage, keyword, pkPartition, getBusinessType, organizeIdList)
    }

    /**
     * Reached from the finish button (sendStatus 6). isDmf becomes true when any returned item's
     * value equals the row's archivesMaterial, e.g. values [A, B] with material B gives true.
     * isDmf makes the seal number and a photo mandatory in the dialog.
     */
    override fun setWuLiaoListSuccess(listWuLiao: List<WuLiaoBean>) {
        val shippingMaterial = mData[selectPosition].archivesMaterial
        var isDmf = false
        for (itemBean in listWuLiao) {
            if (itemBean.value == shippingMaterial) {
                isDmf = true
            }
        }
        // "basicStyle" rows always get the dialog. Other rows skip it only when
        // notNeedCheckLeadSeal is "1", and are then saved directly with empty seal number and
        // picture fields.
        if ("basicStyle" == mData[selectPosition].guardDisplayStyle) {
            showQianFengDialog(isDmf)
        } else {
            if ("1" == mData[selectPosition].notNeedCheckLeadSeal) {
                val map = HashMap<String, Any>()
                map["businessType"] = getBusinessType
                map["id"] = mData[selectPosition].id
                map["logisticsDelivbillH"] = mData[selectPosition].logisticsDelivbillH
                map["baseOrganize"] = mData[selectPosition].baseOrganize
                map["checkTime"] = mData[selectPosition].checkTime
                map["archivesMaterialClassification"] = mData[selectPosition].archivesMaterialClassification
                map["shippingNo"] = mData[selectPosition].shippingNo
                map["leadSealNumber"] = ""
                map["leadSealNumberPic"] = ""
                mPresenter.saveQianFeng(map)
            } else {
                showQianFengDialog(isDmf)
            }
        }
    }

    /**
     * Reloads page 1 after the seal save, whichever path issued it.
     */
    override fun saveQianFengSuccess() {
        currentPage = 1
        mPresenter.getChongZhuangList(currentPage, keyword, pkPartition, getBusinessType, organizeIdList)
    }

    /**
     * code is the request code given to uploadPic, echoed back here to pick the target, and url is
     * dereferenced with !!. Uploaded paths are shown by joining them to Api.baseUrl and collapsing
     * a doubled slash before api, e.g. "base/" + "/api/x.jpg" gives "base//api/x.jpg" and then
     * "base/api/x.jpg". Seal photos are appended to the list shown in the seal dialog rather than
     * loaded into a single ImageView.
     */
    override fun setUploadSuccess(url: String?, code: Int) {
        if (code == CAMERA_RESULT_CODE_QINGJIE || code == PHOTO_CHOOSER_RESULT_CODE_QINGJIE) {
            pathQingJie = url!!
            Glide.with(this).load((Api.baseUrl + pathQingJie).replace("//api", "/api")).into(imgQingJie)
        } else if (code == CAMERA_RESULT_CODE_SIJI || code == PHOTO_CHOOSER_RESULT_CODE_SIJI) {
            pathSiJi = url!!
            Glide.with(this).load((Api.baseUrl + pathSiJi).replace("//api", "/api")).into(imgSiJi)
        } else if (code == CAMERA_RESULT_CODE_YAYUNYUAN || code == PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN) {
            pathYaYunYuan = url!!
            Glide.with(this).load((Api.baseUrl + pathYaYunYuan).replace("//api", "/api")).into(imgYaYunYuan)
        } else if (code == CAMERA_RESULT_CODE_QIANFENG || code == PHOTO_CHOOSER_RESULT_CODE_QIANFENG) {
            pathQianFeng = url!!
            selectPhotoList.add(url)
            selectPhotoAdapter.setImageList(selectPhotoList)
        }
    }

    /**
     * Adds every organization flagged relation to the picker choices and to organizeIdList as the
     * default selection, and labels the button with their names. Saved ids from an earlier
     * selection then replace that default. Finally it requests the partitions and the first list
     * page with the resulting ids.
     */
    override fun setZuZhiListSuccess(value: RelateOrganizeBean?) {
        val nameList: ArrayList<String> = ArrayList()
        for (itemBean: Organize in value!!.organizeList) {
            if (itemBean.relation) {
                organizeIdList.add(itemBean.id)
                nameList.add(itemBean.fullName)
                transportableMediaList.add(MultipleChoiceBean(itemBean.fullName, itemBean.id))
            }
        }
        // List.toString gives "[A, B]", and stripping the brackets leaves "A, B".
        findViewById<TextView>(R.id.tv_select_zuzhi).text =
                nameList.toString().replace("[", "").replace("]", "")
        val zuZhiId = RxSPTool.getString(this, "chongzhuang_zuzhi_id")
        if (!TextUtils.isEmpty(zuZhiId)) {
            // The saved string was written with "," as separator in the organization picker, so
            // split restores the id list, e.g. "7,9" becomes [7, 9].
            val zuZhiList = zuZhiId.split(",")
            organizeIdList.clear()
            organizeIdList.addAll(zuZhiList)
            findViewById<TextView>(R.id.tv_select_zuzhi).text = RxSPTool.getString(this, "chongzhuang_zuzhi_name")
        }
        mPresenter.getFenQuList(organizeIdList)
        // currentPage is still 1 on the first call, so this replaces the rows.
        mPresenter.getChongZhuangList(currentPage, keyword, pkPartition, getBusinessType, organizeIdList)
    }

    /**
     * 弹出图片上传选择的对话框
     */
    private fun showPhotoChooseDialog(cameraCode: Int, photoCode: Int) {
        // Shared by all upload targets; the two codes decide where the result lands.
        val dialog = PhotoChooseCenterDialog(pageContext)
        dialog.show()
        dialog.setOnClickListener { id ->
            when (id) {
                // The camera needs CAMERA plus the storage permissions. The dialog closes only
                // once permission is granted and stays open after a denial, so the user can retry.
                R.id.txt_camera -> {
                    /**
                     * 检查权限
                     */
                    XXPermissions.with(this)
                            .permission(Permission.CAMERA)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .interceptor(PermissionInterceptor())
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                    openCapture(cameraCode)
                                    dialog.dismiss()
                                }

                                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                    EToastUtils.show("请开启拍照和存储权限")
                                }
                            })
                }
                // Picking from the gallery asks for the storage permissions only.
                R.id.txt_photo -> {
                    /**
                     * 检查权限
                     */
                    XXPermissions.with(this)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .interceptor(PermissionInterceptor())
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                    openPick(photoCode)
                                    dialog.dismiss()
                                }

                                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                    EToastUtils.show("请开启存储权限")
                                }
                            })
                }
                R.id.txt_cancel -> dialog.dismiss()
                else -> {
                }
            }
        }
    }

    /**
     * 获取的是原始图片
     */
    fun openCapture(cameraResultCodeHead: Int) {
        // imagePaths and cameraUri are kept in fields because the camera writes to the Uri and
        // onActivityResult reads the file back from imagePaths. Any exception is printed, and no
        // camera is launched.
        try {
            imagePaths = FilePath.getCacheImageFilePath()
            val file = File(imagePaths)
            FileUtils.createOrExistsFile(file)
            cameraUri = UriUtils.file2Uri(file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // EXTRA_OUTPUT makes the camera write its full-size output to this Uri, and the grant
            // flags let the camera app read and write it.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            startActivityForResult(intent, cameraResultCodeHead)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every child click first stores the position, so dialogs and presenter callbacks triggered
     * from here act on this row.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        selectPosition = position
        when (view.id) {
            R.id.ll_huayan -> {
                val map = HashMap<String, Any?>()
                map["logisticsDelivbillH"] = mData[selectPosition].logisticsDelivbillH
                map["shippingNo"] = mData[selectPosition].shippingNo
                map["baseOrganize"] = mData[selectPosition].baseOrganize
                map["archivesMaterialClassification"] = mData[selectPosition].archivesMaterialClassification
                map["businessType"] = getBusinessType
                // guardDisplayStyle picks between the test-item request and the signature
                // confirmation request; both share the same map fields.
                if ("basicStyle" == mData[selectPosition].guardDisplayStyle) {
                    mPresenter.toCheckHuaYan(map, getBusinessType)
                } else {
                    mPresenter.toCheckQianZiQueRen(map)
                }
            }

            R.id.ll_jiancha -> {
                val map = HashMap<String, Any?>()
                map["logisticsDelivbillH"] = mData[selectPosition].logisticsDelivbillH
                map["shippingNo"] = mData[selectPosition].shippingNo
                map["baseOrganize"] = mData[selectPosition].baseOrganize
                map["archivesMaterialClassification"] = mData[selectPosition].archivesMaterialClassification
                map["businessType"] = getBusinessType
                mPresenter.toCheckJianCha(map, getBusinessType)
            }

            R.id.tv_chezhang_dianhua -> {
                MyPhoneUtils.callPhone(this, mData[selectPosition].vehicleCommanderMobile)
            }

            // toSendMsg gets target 2 for this contact and 1 for the driver.
            R.id.tv_chezhang_dianhua_send_msg -> {
                toSendMsg(selectPosition, 2, mData[selectPosition].vehicleCommanderMobile)
            }

            R.id.tv_jujue_chongzhuang -> {
                showJuJueChongZhuangDialog()
            }

            // sendStatus 4 or 5 starts the loading chain through toCheckMaterial, and 6 starts
            // finishing through getWuLiaoList; other statuses do nothing.
            R.id.tv_kaishi_zhuangche_or_jieshu_zhuangche -> {
                val sendStatus = mData[position].sendStatus
                if (sendStatus == 4 || sendStatus == 5) {
                    //检查是否需要物料检查
                    mPresenter.toCheckMaterial(mData[selectPosition].logisticsDelivbillH, getBusinessType)
                } else if (sendStatus == 6) {
                    //获取物料列表 结束装车
                    mPresenter.getWuLiaoList()
                }
            }

            R.id.tv_siji_dianhua -> {
                MyPhoneUtils.callPhone(this, mData[selectPosition].driverMoble)
            }

            R.id.tv_siji_dianhua_send_msg -> {
                toSendMsg(selectPosition, 1, mData[selectPosition].driverMoble)
            }

            R.id.tv_yayunyuan_dianhua -> {
                MyPhoneUtils.callPhone(this, mData[selectPosition].archivesSupercargoPhone)
            }
        }
    }

    /**
     * The message body is fixed regardless of sendTarget; only the target and the mobile number
     * differ between the two buttons.
     */
    private fun toSendMsg(selectPosition: Int, sendTarget: Int, mobile: String) {
        val map = HashMap<String, Any>()
        map["shippingId"] = mData[selectPosition].logisticsDelivbillH
        map["sendTarget"] = sendTarget
        map["mobile"] = mobile
        map["content"] = "尊敬的司机，您的运单已充装完成，请前往充装区驾驶车辆驶离充装区前往磅房过磅。"
        mPresenter.sendMsg(map)
    }

    /**
     * Seal dialog state. initRvPicUpLoad recreates these each time the dialog opens, so
     * setUploadSuccess should receive seal results only while this dialog is open.
     */
    private lateinit var selectPhotoAdapter: SelectPhotoAdapter
    private lateinit var rvPicUpLoad: RecyclerView
    private var selectPhotoList = ArrayList<String>()

    /**
     * 显示钤封上传dialog
     */
    private fun showQianFengDialog(isDmf: Boolean) {
        // isDmf turns on the seal number and photo requirements on confirm; without it, the dialog
        // submits whatever is entered, even nothing.
        val dialog: Dialog = BaseDialog(this)
        val view =
                LayoutInflater.from(this).inflate(R.layout.dialog_qianfeng, null)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        val etInput = view.findViewById<EditText>(R.id.et_input_qianfeng)
        rvPicUpLoad = view.findViewById(R.id.rv_pic_upload)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvSure.setOnClickListener {
            if (isDmf) {
                if (TextUtils.isEmpty(etInput.text.toString().trim())) {
                    EToastUtils.show("请输入铅封编号")
                    return@setOnClickListener
                }
                if (selectPhotoList.size <= 0) {
                    EToastUtils.show("请上传铅封编号图片")
                    return@setOnClickListener
                }
            }
            val map = HashMap<String, Any>()
            map["businessType"] = getBusinessType
            map["id"] = mData[selectPosition].id
            map["logisticsDelivbillH"] = mData[selectPosition].logisticsDelivbillH
            map["baseOrganize"] = mData[selectPosition].baseOrganize
            map["checkTime"] = mData[selectPosition].checkTime
            map["archivesMaterialClassification"] = mData[selectPosition].archivesMaterialClassification
            map["shippingNo"] = mData[selectPosition].shippingNo
            map["leadSealNumber"] = etInput.text.toString().trim()
            // Photo paths are joined with commas, e.g. [a.jpg, b.jpg] gives "a.jpg,b.jpg". With no
            // photos, the picture key is left out of the map entirely rather than set to empty.
            if (selectPhotoList.size > 0) {
                val photoAllPath = StringBuilder()
                for ((index, value) in selectPhotoList.withIndex()) {
                    if (index != 0) {
                        photoAllPath.append(",")
                    }
                    photoAllPath.append(value)
                }
                map["leadSealNumberPic"] = photoAllPath.toString()
            }
            mPresenter.saveQianFeng(map)
            // The dialog closes right after the request is sent, before the save result is known.
            dialog.dismiss()
        }
        initRvPicUpLoad()
        dialog.setContentView(view)
        // Not cancelable by back or by an outside touch, so only the two buttons close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun initRvPicUpLoad() {
        // A fresh list per dialog keeps photos from an earlier seal dialog out of this one.
        selectPhotoList = ArrayList()
        //选择图片的适配器
        selectPhotoAdapter = SelectPhotoAdapter(this, 10)
        // Three columns per grid row.
        rvPicUpLoad.layoutManager = GridLayoutManager(this, 3)
        selectPhotoAdapter.setImageList(selectPhotoList)
        rvPicUpLoad.adapter = selectPhotoAdapter
        selectPhotoAdapter.setListener(object : SelectPhotoAdapter.CallbackListener {
            override fun add() {
                showPhotoChooseDialog(CAMERA_RESULT_CODE_QIANFENG, PHOTO_CHOOSER_RESULT_CODE_QIANFENG)
            }

            override fun item(position: Int, mList: List<String>) {
            }

            // Removing by position keeps the adapter and selectPhotoList in step, since both are
            // given the same list.
            override fun delete(position: Int) {
                selectPhotoList.removeAt(position)
                selectPhotoAdapter.setImageList(selectPhotoList)
            }
        })
    }

    private fun showJuJueChongZhuangDialog() {
        JuJueChongZhuangDialog(this, object : JuJueChongZhuangOnClickButton {
            override fun onSelectReason(tvSelectRefuseReason: TextView) {
                // The picker does nothing until the refuse reasons have loaded.
                if (!this@CheLiangChongZhuangMainActivity::listReasonOption.isInitialized) return
                val pvun = PickerViewUtilNew(pageContext)
                pvun.showOptionPickerView("选择拒绝原因", listReasonOption, true) { id: String, item: String, position: Int ->
                    tvSelectRefuseReason.text = item
                }
            }

            override fun onSure(dialog: JuJueChongZhuangDialog, tvSelectRefuseReason: TextView, editText: EditText) {
                // Only the reason is mandatory; the remark may be empty.
                if (TextUtils.isEmpty(tvSelectRefuseReason.text.toString().trim())) {
                    EToastUtils.show("请选择拒绝原因")
                    return
                }
                dialog.dismiss()
                val map = HashMap<String, Any>()
                map["logisticsDelivbillH"] = mData[selectPosition].logisticsDelivbillH
                map["checkTime"] = mData[selectPosition].checkTime
                // The displayed reason text is sent, not the option id.
                map["refuseFillReason"] = tvSelectRefuseReason.text.toString().trim()
                map["refuseFillRemark"] = editText.text.toString().trim()
                map["businessType"] = getBusinessType
                mPresenter.refuseFill(map)
            }

            override fun onCancel(dialog: JuJueChongZhuangDialog) {
                dialog.dismiss()
            }
        }).show()
    }

    /**
     * Camera codes read the result from the imagePaths set in openCapture, since the camera writes
     * to EXTRA_OUTPUT and returns no data; gallery codes take the Uri from the result intent. Both
     * upload with the original request code so that setUploadSuccess can route the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_RESULT_CODE_QINGJIE ||
                requestCode == CAMERA_RESULT_CODE_SIJI ||
                requestCode == CAMERA_RESULT_CODE_YAYUNYUAN ||
                requestCode == CAMERA_RESULT_CODE_QIANFENG) {
            //拍照返回的结果
            if (resultCode != RESULT_OK) {
                // A cancelled capture leaves every target untouched.
                return
            }
            // If no file was written, cameraUri is reset and nothing is uploaded.
            if (!File(imagePaths).exists()) {
                val uriCase = Uri.parse("")
                cameraUri = uriCase
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)

            mPresenter.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_QINGJIE ||
                requestCode == PHOTO_CHOOSER_RESULT_CODE_SIJI ||
                requestCode == PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN ||
                requestCode == PHOTO_CHOOSER_RESULT_CODE_QIANFENG) {
            // A null Uri, e.g. after a cancel in the picker, ends here without an upload.
            cameraUri = data?.data
            if (cameraUri == null) {
                //cameraUri不存在直接返回
                return
            }
            // Converts the picked Uri to a file path with getPath before applying the same
            // post-processing and upload as for camera images.
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            mPresenter.uploadPic(imagePaths!!, requestCode)
        }
    }

    /**
     * 查看照片dialog
     */
    private fun showLookDialog(picPath: String?) {
        // Paths containing "/api" are treated as server paths and prefixed with Api.baseUrl;
        // anything else is handed to Glide as it is. picPath is dereferenced with !!.
        val dialog: Dialog = BaseDialog(this)
        val view =
                LayoutInflater.from(this).inflate(R.layout.dialog_look_pic, null)
        val mPhoto = view.findViewById<ImageView>(R.id.iv_look)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        if (picPath!!.contains("/api")) {
            Glide.with(this).load((Api.baseUrl + picPath).replace("//api", "/api")).into(mPhoto)
        } else {
            Glide.with(this).load(picPath).into(mPhoto)
        }
        dialog.setContentView(view)
        dialog.show()
    }

}
