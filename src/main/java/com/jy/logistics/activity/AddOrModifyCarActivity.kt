/*
 * Lets the user add or edit a vehicle record: a list of 18 text and picker rows plus a grid of
 * five licence and document photos, sent to the presenter for upload and submission. Flow: init
 * asks the presenter for car types, emission standards, lengths and driver info, builds both
 * lists, and fills them from a saved draft and then from the "car" extra. Picked or captured
 * photos return through onActivityResult, and the first two are read by OCR to fill rows. Submit
 * validates, uploads any local images, and the presenter answers through setUploadSuccess or
 * setModifyUploadSuccess, then setSubmitSuccess or onError. Going back in add mode saves the form
 * as a JSON draft.
 */
package com.jy.logistics.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.rxbus.RxBus
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverGridAdapter
import com.jy.logistics.adapter.ModifyDriverListAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarEmissionBean
import com.jy.logistics.bean.CarLenthBean
import com.jy.logistics.bean.CarManageListBean
import com.jy.logistics.bean.CarTypeBean
import com.jy.logistics.bean.DriverInfoBean
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.bean.ModifyDriverListBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.contract.ModifyCarActivityContract
import com.jy.logistics.msg.RefreshCarList
import com.jy.logistics.presenter.ModifyCarActivityPresenter
import com.jy.logistics.toast.EToastUtils
import com.jy.logistics.util.BdOcrUtil
import com.jy.logistics.util.GsonBinder
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.widget.dialog.PhotoChooseWithLookDialog
import com.jy.logistics.widget.view.CustomEdittext
import com.vondear.rxtool.RxDataTool
import com.vondear.rxtool.RxPermissionsTool
import com.vondear.rxtool.RxRegTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool
import java.io.File
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.regex.Pattern

/**
 * MVP view for the add or modify screen. The "title" extra picks the mode (the new-vehicle title
 * means add), "isCarrier" picks carrier or plain presenter calls, and "car" carries the record
 * being edited.
 */
class AddOrModifyCarActivity : BaseMvpActivity<ModifyCarActivityPresenter>(), ModifyCarActivityContract.View {

    /**
     * Set from setInfo: 1 selects the first validation branch in the submit click handler, and
     * anything else selects the second.
     */
    private var taxRegistrationNeed = 0
    override fun initPresenter(): ModifyCarActivityPresenter {
        return ModifyCarActivityPresenter()
    }

    override fun loadMore() {

    }

    override fun refreData() {

    }

    /**
     * Absolute path of the image most recently captured or picked. openCapture sets it before
     * launching the camera, and onActivityResult reads it back to find the file.
     */
    private var imagePaths: String? = null

    /**
     * Opens the plate-number dialog for row 0 and passes this activity so that the dialog can
     * write back into the row bean.
     */
    private fun showPlate(bean: ModifyDriverListBean) {
        val dialog = PlateNumDialog(this, bean, this, "")
        dialog.builder().show()
    }


    /**
     * The presenter requests go out first, so the picker data (types, emission, lengths) can
     * arrive while the lists are being built. The draft, then the "car" extra, overwrite the
     * default row values before the list adapter is created.
     */
    protected override fun init(savedInstanceState: Bundle?) {
        mPresenter.getCarType()
        mPresenter.getEmission()
        mPresenter.getLength()
        // Submit handler. It copies the typed values into itemList, validates them, and then
        // either uploads images or modifies the record directly. It stops at the first failing
        // rule and shows a toast, without showing the progress dialog.
        findViewById<View>(R.id.tv_modify).setOnClickListener {
            // Copies each row's editor text into its bean. For an empty editor on a unit row, the
            // value is taken from the row's tv_unit label instead. Only row 17, the date row, has
            // a unit, so the picked date shown there becomes the value.
            for (i in 0 until itemList.size) {
                if ((findViewById<RecyclerView>(R.id.rv_driver_modify_list).getChildAt(i).findViewById<View>(R.id.cet_driver) as CustomEdittext).textString == "") {
                    if (itemList[i].isHaveUnit) {
                        itemList[i].value = (mListAdapter!!.getViewByPosition(findViewById<RecyclerView>(R.id.rv_driver_modify_list), i, R.id.cet_driver)!!.findViewById<View>(com.jy.hypt.R.id.tv_unit) as TextView)
                            .text.toString()
                    } else {
                        itemList[i].value = ""
                    }
                    // A label that still shows a bare unit word means nothing was entered, so the
                    // value is cleared.
                    if ("吨" == itemList[i].value || "Kg" == itemList[i].value) {
                        itemList[i].value = ""
                    }
                } else {
                    itemList[i].value = (findViewById<RecyclerView>(R.id.rv_driver_modify_list).getChildAt(i).findViewById<View>(R.id.cet_driver) as CustomEdittext).textString
                }
            }
            // With five grid entries, both branches require photos 0 to 2 (the three
            // driving-licence pages), while the road transport permit (3) and the agreement (4)
            // stay optional.
            if (taxRegistrationNeed == 1) {

                for (bean in gridList) {
                    if (bean.picPath == "" && gridList.indexOf(bean) != 3 && gridList.indexOf(
                            bean
                        ) != 4
                    ) {
                        EToastUtils.show("请上传所有所需图片")
                        return@setOnClickListener
                    }
                }
                // subList(0, 17) covers rows 0 to 16, so the starred check never looks at row 17,
                // the expiry date.
                for (bean in itemList.subList(0, 17)) {
                    if (bean.value == "" && bean.isHaveStar) {
                        EToastUtils.show("请完整填写必填项")
                        return@setOnClickListener
                    }
                }
            } else {
                for (bean in gridList.subList(0, 3)) {
                    if (bean.picPath == "") {
                        EToastUtils.show("请上传所有所需图片")
                        return@setOnClickListener
                    }
                }
                for (bean in itemList.subList(0, 17)) {
                    if (bean.value == "" && bean.isHaveStar) {
                        EToastUtils.show("请完整填写必填项")
                        return@setOnClickListener
                    }
                }
            }

            // Tare weight (row 3) is optional but must be numeric if given. Load weight (row 4)
            // must always be numeric, which also rejects an empty value.
            if (itemList[3].value.isNotEmpty() && !RxDataTool.isNumber(itemList[3].value)) {
                EToastUtils.show("皮重只能输入数字")
                return@setOnClickListener
            }
            if (!RxDataTool.isNumber(itemList[4].value)) {
                EToastUtils.show("载重只能输入数字")
                return@setOnClickListener
            }
            // The mobile number is optional. If given, it must be 11 digits, starting with 1 and
            // then 3 to 9. For example, 13812345678 passes and 12812345678 fails.
            if (itemList[12].value != "" && !Pattern.matches("^1(3|4|5|6|7|8|9)\\d{9}$", itemList[12].value)
            ) {
                EToastUtils.show("手机号格式不正确")
                return@setOnClickListener
            }
            // The contact ID number is optional and is checked with RxRegTool only when it is
            // non-empty.
            if (itemList[13]
                    .value != "" && !RxRegTool.isIDCard(itemList[13].value)
            ) {
                EToastUtils.show("身份证格式不正确")
                return@setOnClickListener
            }
            // The frame number (row 14) must be exactly 17 characters long. Only the length is
            // checked, not the content.
            if (itemList[14].value.length != 17) {
                EToastUtils.show("车架号格式不正确")
                return@setOnClickListener
            }
            // Add mode always uploads all five paths, including empty ones. setUploadSuccess
            // continues the flow with the returned paths.
            if (intent.extras!!.getString("title") == "新增车辆") {
                val path = ArrayList<String>()
                for (bean in gridList) {
                    path.add(bean.picPath)
                }
                mPresenter.uploadPic(path)
            } else {
                modifyType = intent.extras!!.getInt("modifyType")


                // newImage becomes true if any path lacks "http", meaning it is a local file or
                // empty rather than an existing server URL.
                var newImage = false
                val path = ArrayList<String>()
                for (bean in gridList) {
                    path.add(bean.picPath)
                    if (!bean.picPath.contains("http")) {
                        newImage = true
                    }
                }

                // If every photo is already remote, there is nothing to upload, so the car is
                // updated in place and sent for modification straight away. This mirrors
                // setModifyUploadSuccess.
                if (!newImage) {
                    val car = intent.extras!!.getSerializable("car") as CarManageListBean.ListBean
                    // Pickers store display names in itemList, so the server id is found by
                    // matching the name. If no name matches, the car keeps its previous type or
                    // emission id.
                    for (bean in carTypeData) {
                        if (bean.item == itemList[6].value) {
                            car.setArchivesCarType(bean.id)
                            break
                        }
                    }
                    for (bean in emissionData) {
                        if (bean.item == itemList[7].value) {
                            car.archivesCarEmission = bean.id
                            break
                        }
                    }

                    if (intent.extras!!.getBoolean("isCarrier")) {
                        mPresenter.carrierModify(path, itemList, car, idcard)
                    } else {
                        mPresenter.modify(path, itemList, car, idcard)

                    }
                } else {
                    // At least one local image exists: upload first, and setModifyUploadSuccess
                    // finishes the modify with the returned paths.
                    mPresenter.modifyuploadPic(path)
                }
            }

            // Reached only after validation passes. setSubmitSuccess or onError hides the dialog
            // again.
            showProgressDialog()
        }
        // One grid bean per photo title, so gridList index i always matches itemGridTitle[i].
        for (i in itemGridTitle.indices) {
            val bean = ModifyDriverGridBean()
            bean.type = itemGridTitle[i]
            gridList.add(bean)
        }
        // Two-column grid. Nested scrolling is off so that it scrolls together with the enclosing
        // page.
        if (mGridAdapter == null) {
            mGridAdapter = ModifyDriverGridAdapter(R.layout.item_photo_grid, gridList)
            val gridLayoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.rv_driver_modify_grid).layoutManager = gridLayoutManager
            findViewById<RecyclerView>(R.id.rv_driver_modify_grid).adapter = mGridAdapter
            findViewById<RecyclerView>(R.id.rv_driver_modify_grid).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_driver_modify_grid).isNestedScrollingEnabled = false
            // Each grid position has its own pair of camera and gallery request codes.
            // onActivityResult uses those codes to route the image back to the same slot.
            mGridAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    when (i) {
                        0 -> showChooseDialog(
                            CAMERA_RESULT_CODE_DRIVE_FRONT,
                            PHOTO_CHOOSER_RESULT_CODE_DRIVE_FRONT,
                            i
                        )
                        1 -> showChooseDialog(CAMERA_RESULT_CODE_DRIVE_BACK, PHOTO_CHOOSER_RESULT_CODE_DRIVE_BACK, i)
                        2 -> showChooseDialog(CAMERA_RESULT_CODE_BACK_2, PHOTO_CHOOSER_RESULT_CODE_DRIVE_BACK_2, i)
                        3 -> showChooseDialog(CAMERA_RESULT_CODE_TRANS, PHOTO_CHOOSER_RESULT_CODE_TRANS, i)
                        4 -> showChooseDialog(
                            CAMERA_RESULT_CODE_CHEGUAKAO, PHOTO_CHOOSER_RESULT_CODE_CHEGUAKAO,
                            i
                        )
                    }

                }
            }

            // The close icon clears a slot's path, and that slot then counts as missing in the
            // submit validation.
            mGridAdapter!!.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    when (view.id) {
                        com.jy.hypt.R.id.iv_close -> {
                            gridList[i].picPath = ""
                            mGridAdapter!!.notifyItemChanged(i)
                        }
                    }
                }
            }
        }

        // Row beans are built from the parallel arrays below, read by the same index i. Rows 0, 11
        // and 14 carry section headers, and row 2 starts with the only ownership option.
        for (i in itemTitle.indices) {
            val bean = ModifyDriverListBean()
            bean.title = itemTitle[i]
            bean.isHaveStar = itemStar[i]
            bean.isCanJump = itemJump[i]
            bean.isEdit = itemEdit[i]
            bean.isHaveUnit = itemUnit[i]
            bean.backType = itemType[i]
            if (i == 0) {
                bean.type = "车辆信息"
            }
            if (i == 11) {
                bean.type = "联系人信息"
            }
            if (i == 14) {
                bean.type = "证件信息"
            }
            if (i == 2) {
                bean.value = "外部配送"
            }
            itemList.add(bean)

        }

        // Restores the add-mode draft written by saveCar. Its keys match
        // CarManageListBean.ListBean fields, so Gson can read it back directly. An empty string
        // means no draft.
        if (RxSPTool.getString(this, "carjson") != "") {
            val car = GsonBinder.toObj(
                RxSPTool.getString(this, "carjson"),
                CarManageListBean.ListBean::class.java
            )

            itemList[0].value = car.licensePlateNo
            itemList[1].value = car.owner
            itemList[2].value = car.ownershipStr
            itemList[3].value = car.tareweightStr
            itemList[4].value = car.loadweightStr
            itemList[5].value = car.carLength
            itemList[6].value = car.archivesCarTypeName
            itemList[7].value = car.archivesCarEmissionName
            itemList[8].value = car.natureType
            itemList[9].value = car.carModel
            itemList[10].value = car.remark
            itemList[11].value = car.contactName
            itemList[12].value = car.contactMobile
            itemList[13].value = car.contactIdentityNo
            itemList[14].value = car.carIdentityCode
            itemList[15].value = car.engineNumber
            itemList[16].value = car.transportLicenseNo
            itemList[17].value = car.transportLicenseExpireDate

            gridList[0].setPicPath(car.vehicleLicenseMain)
            gridList[1].setPicPath(car.vehicleLicenseFront)
            gridList[2].setPicPath(car.vehicleLicenseBack)
            gridList[3].setPicPath(car.transportLicenseImg)
            gridList[4].setPicPath(car.affiliationAgreementUrl)
        }

        // An edit record from the extras overrides the draft values. Ownership code 2 maps to the
        // first label, and any other code maps to the second.
        if (intent.extras!!.getSerializable("car") != null) {
            val car = intent.extras!!.getSerializable("car") as CarManageListBean.ListBean
            itemList[0].value = car.licensePlateNo
            itemList[1].value = car.owner
            itemList[2].value = if (car.ownership == 2) "外部配送" else "外部自提"
            itemList[3].value = car.tareWeight.toString()
            itemList[4].value = car.loadWeight.toString()
            itemList[5].value = car.carLength
            itemList[6].value = car.archivesCarTypeName
            itemList[7].value = car.archivesCarEmissionName
            itemList[8].value = car.natureType
            itemList[9].value = car.carModel
            itemList[10].value = car.remark
            itemList[11].value = car.contactName
            itemList[12].value = car.contactMobile
            itemList[13].value = car.contactIdentityNo
            itemList[14].value = car.carIdentityCode
            itemList[15].value = car.engineNumber
            itemList[16].value = car.transportLicenseNo
            itemList[17].value = car.transportLicenseExpireDate

            gridList[0].setPicPath(car.vehicleLicenseMain)
            gridList[1].setPicPath(car.vehicleLicenseFront)
            gridList[2].setPicPath(car.vehicleLicenseBack)
            gridList[3].setPicPath(car.transportLicenseImg)
            gridList[4].setPicPath(car.affiliationAgreementUrl)

            // The grid adapter already exists at this point, so it has to be told that the slots
            // changed. The list adapter is created afterwards and reads itemList fresh.
            mGridAdapter!!.notifyDataSetChanged()
        }
        if (mListAdapter == null) {
            mListAdapter = ModifyDriverListAdapter(R.layout.item_modify_driver, itemList)
            val gridLayoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_driver_modify_list).layoutManager = gridLayoutManager
            findViewById<RecyclerView>(R.id.rv_driver_modify_list).adapter = mListAdapter
            findViewById<RecyclerView>(R.id.rv_driver_modify_list).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_driver_modify_list).isNestedScrollingEnabled = false
            // Row clicks open the matching picker. Rows 6 and 7 do nothing until the presenter has
            // filled their data. Row 5 opens even when it is empty, and the picker then ignores
            // the selection.
            mListAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    when (i) {
                        0 -> showPlate(itemList[i])
                        2 -> {
                            // The ownership options are built once, on first use, from guishuItem.
                            if (colorData.size == 0) {
                                for (item in guishuItem) {
                                    val bean = OptionsBaseBean()
                                    bean.item = item
                                    colorData.add(bean)
                                }
                            }
                            showOptionsSelect(itemList[i], "选择车辆归属", colorData)
                        }
                        6 -> {
                            if (carTypeData.size == 0) return
                            showOptionsSelect(itemList[i], "选择车辆类型", carTypeData)
                        }
                        5 -> showOptionsSelect(itemList[i], "选择车辆长度", lengthData)
                        7 -> {
                            if (emissionData.size == 0) return
                            showOptionsSelect(itemList[i], "选择车辆排放标准", emissionData)
                        }
                        17 -> showTimeSelect(itemList[i])
                    }
                }
            }
        }

        // OCR results come back as one string with fields separated by '*'. Type 5 is requested
        // for photo slot 0 and type 6 for slot 1 (see onActivityResult). Each type fills fixed
        // rows by position, and each changed row is refreshed on its own.
        ocr = BdOcrUtil(object : BdOcrUtil.BdOcrDataListener {
            override fun returnData(type: Int, json: String) {
                val bdItem = json.split("\\*".toRegex())
                when (type) {
                    // Type 5 fields, in order, fill plate, owner, usage nature, model, frame
                    // number and engine number.
                    5 -> {
                        itemList[0].value = bdItem[0]
                        itemList[1].value = bdItem[1]
                        itemList[8].value = bdItem[2]
                        itemList[9].value = bdItem[3]
                        itemList[14].value = bdItem[4]
                        itemList[15].value = bdItem[5]
                        mListAdapter!!.notifyItemChanged(0)
                        mListAdapter!!.notifyItemChanged(1)
                        mListAdapter!!.notifyItemChanged(8)
                        mListAdapter!!.notifyItemChanged(9)
                        mListAdapter!!.notifyItemChanged(14)
                        mListAdapter!!.notifyItemChanged(15)
                    }
                    // Type 6 fields, in order, fill tare weight and load weight.
                    6 -> {
                        itemList[3].value = bdItem[0]
                        itemList[4].value = bdItem[1]
                        mListAdapter!!.notifyItemChanged(3)
                        mListAdapter!!.notifyItemChanged(4)
                    }
                    else -> {
                    }
                }
            }
        })
        // The access token is requested here, before any photo can be sent to getCarCardInfo.
        ocr!!.getAccessToen()

        // The driver info request comes last, so that setInfo finds itemList and mListAdapter
        // already built when it prefills the contact rows.
        mPresenter.getInfo()
    }


    /**
     * Photo slot titles. Their order fixes the grid indices used in validation, in saveCar and in
     * the onActivityResult routing.
     */
    private val itemGridTitle = arrayOf("行驶证主页", "行驶证副页正面", "行驶证副页反面", "道路运输证", "运输框架协议")
    var mListAdapter: ModifyDriverListAdapter? = null

    private var mGridAdapter: ModifyDriverGridAdapter? = null
    private var gridList = ArrayList<ModifyDriverGridBean>()

    /**
     * Camera request codes. Each one differs from its gallery partner below by one, for example
     * 101 and 102 for slot 0.
     */
    private val CAMERA_RESULT_CODE_DRIVE_FRONT = 101
    private val CAMERA_RESULT_CODE_DRIVE_BACK = 111
    private val CAMERA_RESULT_CODE_TRANS = 121
    private val CAMERA_RESULT_CODE_CHEGUAKAO = 131
    private val CAMERA_RESULT_CODE_BACK_2 = 141
    private val CAMERA_RESULT_CODE_DENGJI = 151
    private val CAMERA_RESULT_CODE_QIGUAKAO = 161
    private val CAMERA_RESULT_CODE_XUKE = 171


    /**
     * Gallery request codes, passed to openPick and matched again in onActivityResult.
     */
    private val PHOTO_CHOOSER_RESULT_CODE_DRIVE_FRONT = 102
    private val PHOTO_CHOOSER_RESULT_CODE_DRIVE_BACK = 112
    private val PHOTO_CHOOSER_RESULT_CODE_TRANS = 122
    private val PHOTO_CHOOSER_RESULT_CODE_CHEGUAKAO = 132
    private val PHOTO_CHOOSER_RESULT_CODE_DRIVE_BACK_2 = 142
    private val PHOTO_CHOOSER_RESULT_CODE_DENGJI = 152
    private val PHOTO_CHOOSER_RESULT_CODE_QIGUAKAO = 162
    private val PHOTO_CHOOSER_RESULT_CODE_XUKE = 172

    private var ocr: BdOcrUtil? = null
    /**
     * Row titles. Index positions are fixed and are used throughout: 3 tare, 4 load, 6 type, 7
     * emission, 12 mobile, 13 ID, 14 frame number, 17 expiry date.
     */
    private val itemTitle = arrayOf(
        "车牌号", "所有人", "车辆归属", "皮重",
        "载重", "车长", "车辆类型", "排放标准", "使用性质", "车辆型号", "备注",
        "姓名", "手机号", "身份证号", "车架号", "发动机号", "道路运输证号", "道路运输证有效期"
    )

    /**
     * Required flags per row. They are checked on submit only for rows 0 to 16.
     */
    private val itemStar = arrayOf(
        true, true, true, false,
        true, true, true, false, true, true, false,
        false, false, false,
        true, true, false, false
    )
    /**
     * Per-row flags passed to ModifyDriverListBean.isCanJump. The rows marked true are the ones
     * the click listener turns into pickers.
     */
    private val itemJump = arrayOf(
        true, false, true, false,
        false, true, true, true, false, false, false,
        false, false, false,
        false, false, false, true
    )
    /**
     * Rows marked false are filled only by pickers or dialogs, not by typing.
     */
    private val itemEdit = arrayOf(
        false, true, false, true,
        true, false, false, false, true, true, true,
        true, true, true,
        true, true, true, false
    )
    /**
     * Only row 17 has a unit label, and the submit handler reads its value from that label.
     */
    private val itemUnit = arrayOf(
        false, false, false, false,
        false, false, false, false, false, false, false,
        false, false, false,
        false, false, false, true
    )
    private val itemType =
        arrayOf(1, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 1, 3, 3, 1, 3, 3, 3,3)
    /**
     * URI handed to the camera as EXTRA_OUTPUT, or the URI returned by the gallery.
     */
    private var cameraUri: Uri? = null
    /**
     * Camera request code waiting for the permission result. -1 means none is pending.
     */
    private var pendingCameraCode = -1


    /**
     * Row beans in display order. They are shared with the list adapter and passed whole to the
     * presenter on submit.
     */
    var itemList = ArrayList<ModifyDriverListBean>()

    /**
     * Picker data. Type and emission entries carry server ids. Length entries carry only names.
     */
    private var emissionData = ArrayList<OptionsBaseBean>()
    private var lengthData = ArrayList<OptionsBaseBean>()
    private var colorData = ArrayList<OptionsBaseBean>()
    private var carTypeData = ArrayList<OptionsBaseBean>()
    /**
     * The only ownership option offered by the row 2 picker.
     */
    private var guishuItem = arrayOf("外部配送")
    /**
     * Driver ID number from setInfo, sent with every submit and modify call.
     */
    private var idcard = ""
    private var modifyType = -1
    override fun getLayout(): Int {
        return R.layout.activity_modify_car
    }

    /**
     * Both the screen title and the mode come from the required "title" extra. The mode checks
     * compare it with the new-vehicle title.
     */
    override fun getTitleStr(): String {
        return intent.extras!!.getString("title")!!
    }

    /**
     * Picks year, month and day only, and writes them as four-digit year, month and day joined by
     * hyphens into the row, which is then redrawn.
     */
    private fun showTimeSelect(bean: ModifyDriverListBean) {
        //时间选择器
        val timePickerView =
            TimePickerBuilder(this@AddOrModifyCarActivity, OnTimeSelectListener { date, v ->
                bean.value = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
                mListAdapter!!.notifyItemChanged(itemList.indexOf(bean))
            }).setTitleText("请选择时间").setType(booleanArrayOf(true, true, true, false, false, false)).build()
        timePickerView.show()

    }

    /**
     * Single-level picker. The selected index options1 is mapped back into data, and its display
     * text is stored in the row bean. An empty list leaves the row unchanged.
     */
    private fun showOptionsSelect(
        bean: ModifyDriverListBean, title: String,
        data: List<OptionsBaseBean>
    ) {
        //条件选择器
        val pvOptions = OptionsPickerBuilder(
            this@AddOrModifyCarActivity,
            OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                if (data.size > 0) {
                    bean.value = data[options1].pickerViewText
                    mListAdapter!!.notifyItemChanged(itemList.indexOf(bean))
                }
            })
            .setTitleText(title)

            .build<OptionsBaseBean>()

        pvOptions.setPicker(data)
        pvOptions.show()
    }


    /**
     * Offers camera, gallery or preview for one grid slot. The two request codes decide which slot
     * the result fills, and position is used only for the preview.
     */
    fun showChooseDialog(cameraResultCodeHead: Int, photoChooserResultCodeHead: Int, position: Int) {
        val listener: PhotoChooseWithLookDialog.OnClickListener
        val photoDialog = PhotoChooseWithLookDialog(this)
        photoDialog.show()
        listener = PhotoChooseWithLookDialog.OnClickListener { vid ->
            if (vid == R.id.txt_cancel) {
                photoDialog.dismiss()
            } else if (vid == R.id.txt_camera) {
                // If the camera permission is already granted, the camera opens at once. Otherwise
                // the code is parked and onRequestPermissionsResult opens the camera after the
                // grant.
                if (ContextCompat.checkSelfPermission(this@AddOrModifyCarActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openCapture(cameraResultCodeHead)
                } else {
                    pendingCameraCode = cameraResultCodeHead
                    RxPermissionsTool.with(this@AddOrModifyCarActivity)
                        .addPermission(Manifest.permission.CAMERA)
                        .initPermission()
                }
                photoDialog.dismiss()
            } else if (vid == R.id.txt_photo) {
                // The storage permissions are requested, but the gallery opens straight away
                // without waiting for the answer.
                RxPermissionsTool.with(this@AddOrModifyCarActivity)
                    .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .initPermission()
                openPick(photoChooserResultCodeHead)
                photoDialog.dismiss()
            } else if (vid == R.id.txt_look) {////查看图片
                //选择图片
                if (gridList[position].picPath == "") {
                    // Preview needs a path, which can be a local file or a server path.
                    EToastUtils.show("请先选择图片后，再查看")
                    return@OnClickListener
                }
                photoDialog.dismiss()
                showLookDialog(gridList[position].picPath)
            }

        }
        photoDialog.setOnClickListener(listener)

    }


    /**
     * Shows one image full size. Server paths are made absolute, and local paths are loaded
     * directly by Glide.
     */
    private fun showLookDialog(picPath: String) {
        val dialog = BaseDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_look_pic, null)
        val ivPic = view.findViewById<ImageView>(R.id.iv_look)
        view.findViewById<ImageView>(com.jy.hypt.R.id.iv_close).setOnClickListener { dialog.dismiss() }
        // Paths containing "/api" are treated as server-relative. Joining them to a base URL that
        // ends in a slash gives "//api", which is collapsed back to a single slash.
        if (picPath.contains("/api")) {
            Glide.with(this)
                .load((Api.baseUrl + picPath).replace("//api", "/api"))
                .into(ivPic)
        } else {
            Glide.with(this)
                .load(picPath)
                .into(ivPic)
        }

        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Opens the system gallery. The chosen image comes back with this request code.
     */
    override fun openPick(photoChooserResultCodeHead: Int) {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), photoChooserResultCodeHead
        )
    }

    /**
     * Creates a unique target file and hands its URI to the camera app. The result arrives with
     * the given request code. Any exception is only printed, and no camera is launched.
     */
    private fun openCapture(cameraResultCodeHead: Int) {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.action = MediaStore.ACTION_IMAGE_CAPTURE
            val externalStorageDirectory = Environment.getExternalStorageDirectory()
            // A millisecond timestamp makes each capture a new file under the hypt folder of
            // external storage.
            imagePaths =
                externalStorageDirectory.absolutePath + "/hypt/hypt_" + System.currentTimeMillis() + ".jpg"
            val file = File(imagePaths!!)
            if (!file.exists()) {
                val parentFile = file.parentFile
                parentFile.mkdirs()
            }
            cameraUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, this.packageName, file)
            } else {
                Uri.fromFile(file)
            }
            Log.e("打印相机路径", cameraUri!!.toString())
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            startActivityForResult(intent, cameraResultCodeHead)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Routes each request code to its grid slot. resultCode is not checked: for the camera, the
     * existence of the target file decides, and for the gallery a null data URI means cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For camera results, a missing file means nothing was captured, so the slot is left as it
        // was.
        if (requestCode == CAMERA_RESULT_CODE_DRIVE_FRONT) {
            if (!File(imagePaths!!).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            ImageUtils.afterOpenCamera(imagePaths, this)
            // Slot 0 is also sent to OCR as type 5, which fills the vehicle rows through the
            // listener set up in init.
            gridList[0].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(0)
            //拍照识别
            ocr!!.getCarCardInfo(gridList[0].picPath, 5)
        } else if (requestCode == CAMERA_RESULT_CODE_DRIVE_BACK) {
            if (!File(imagePaths!!).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[1].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(1)
            //拍照识别
            ocr!!.getCarCardInfo(gridList[1].picPath, 6)
        } else if (requestCode == CAMERA_RESULT_CODE_TRANS) {
            if (!File(imagePaths!!).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[3].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(3)
        } else if (requestCode == CAMERA_RESULT_CODE_CHEGUAKAO) {
            if (!File(imagePaths!!).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[4].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(4)
        } else if (requestCode == CAMERA_RESULT_CODE_BACK_2) {
            if (!File(imagePaths!!).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[2].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(2)
        } else if (requestCode == CAMERA_RESULT_CODE_DENGJI) {
            if (!File(imagePaths!!).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[4].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(4)
        } else if (requestCode == CAMERA_RESULT_CODE_QIGUAKAO) {
            if (!File(imagePaths!!).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[6].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(4)
        } else if (requestCode == CAMERA_RESULT_CODE_XUKE) {
            if (!File(imagePaths!!).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[7].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(4)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DRIVE_FRONT) {
            // For gallery results, the content URI is resolved to a file path with getPath before
            // being processed and stored in the slot.
            cameraUri = data?.data
            if (cameraUri == null) return
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[0].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(0)
            //拍照识别
            ocr!!.getCarCardInfo(gridList[0].picPath, 5)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DRIVE_BACK) {
            cameraUri = data?.data
            if (cameraUri == null) return
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[1].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(1)
            //拍照识别
            ocr!!.getCarCardInfo(gridList[1].picPath, 6)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_TRANS) {
            cameraUri = data?.data
            if (cameraUri == null) return
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[3].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(3)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_CHEGUAKAO) {
            cameraUri = data?.data
            if (cameraUri == null) return
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[4].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(4)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DRIVE_BACK_2) {
            cameraUri = data?.data
            if (cameraUri == null) return
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[2].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(2)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DENGJI) {
            cameraUri = data?.data
            if (cameraUri == null) return
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[4].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(4)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_QIGUAKAO) {
            cameraUri = data?.data
            if (cameraUri == null) return
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[2].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(2)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XUKE) {
            cameraUri = data?.data
            if (cameraUri == null) return
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[7].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(4)
        }
    }

    /**
     * Resumes a camera launch that was waiting for permission. The pending code is cleared first,
     * so that a later permission result cannot reopen the camera, and a denial simply drops the
     * request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val code = pendingCameraCode
        pendingCameraCode = -1
        if (code != -1 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCapture(code)
        }
    }

    /**
     * Replaces the car type options with name and id pairs. The submit paths look up the id by the
     * row's display name.
     */
    override fun setCarType(value: MutableList<CarTypeBean>) {
        carTypeData.clear()
        for (bean in value) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = bean.typeName
            optionsBaseBean.id = bean.id
            carTypeData.add(optionsBaseBean)
        }
    }

    /**
     * Called after add-mode images upload. Type and emission names are resolved to ids, with an
     * empty string when there is no match, then a carrier or a plain submit is sent.
     */
    override fun setUploadSuccess(picPath: List<String>) {
        var carTypeId = ""
        for (bean in carTypeData) {
            if (bean.item == itemList[6].value) {
                carTypeId = bean.id
                break
            }
        }
        var emission = ""
        for (bean in emissionData) {
            if (bean.item == itemList[7].value) {
                emission = bean.id
                break
            }
        }

        if (intent.extras!!.getBoolean("isCarrier")) {
            mPresenter.carrierSubmit(picPath, itemList, carTypeId, emission, idcard)

        } else {
            mPresenter.submit(picPath, itemList, carTypeId, emission, idcard)
        }
    }

    /**
     * Successful submit: the draft is cleared so that the next add starts empty, RxBus tells the
     * car list to refresh, and the screen closes.
     */
    override fun setSubmitSuccess() {
        hideProgressDialog()
        EToastUtils.show("提交成功，等待审核")
        RxSPTool.putString(this, "carjson", "")
        RxBus.getDefault().post(RefreshCarList())
        finish()
    }

    override fun onError(throwable: Throwable) {
        hideProgressDialog()
        EToastUtils.show(throwable.message ?: "提交失败")
    }

    /**
     * A null result resets both values. In add mode, the driver's name, mobile and ID prefill
     * contact rows 11 to 13.
     */
    override fun setInfo(value: DriverInfoBean?) {
        if (value == null) {
            taxRegistrationNeed = 0
            idcard = ""
        } else {
            taxRegistrationNeed = value.taxRegistrationNeed
            idcard = value.identityNo
            if (getTitleStr() == "新增车辆") {
                itemList[11].value = value.driverName
                itemList[12].value = value.mobile
                itemList[13].value = value.identityNo
                mListAdapter!!.notifyDataSetChanged()
            }
        }

    }

    /**
     * Length options carry no id, so the length row is submitted by its text.
     */
    override fun setCarLength(value: MutableList<CarLenthBean>) {
        lengthData.clear()
        for (bean in value) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = bean.fullName
            lengthData.add(optionsBaseBean)
        }
    }

    /**
     * Called after modify-mode images upload. It updates the type and emission ids on the car from
     * the extras and sends the modify with the newly uploaded paths.
     */
    override fun setModifyUploadSuccess(picPath: List<String>) {
        val car = intent.extras!!.getSerializable("car") as CarManageListBean.ListBean
        for (bean in carTypeData) {
            if (bean.item == itemList[6].value) {
                car.setArchivesCarType(bean.id)
                break
            }
        }
        for (bean in emissionData) {
            if (bean.item == itemList[7].value) {
                car.archivesCarEmission = bean.id
                break
            }
        }
        if (intent.extras!!.getBoolean("isCarrier")) {
            mPresenter.carrierModify(picPath, itemList, car, idcard)
        } else {
            mPresenter.modify(picPath, itemList, car, idcard)
        }
    }

    /**
     * Entries with a null name are still added as empty options, so the picker positions stay
     * aligned with the server list.
     */
    override fun setCarEmission(value: MutableList<CarEmissionBean>) {
        emissionData.clear()
        for (bean in value) {
            val optionsBaseBean = OptionsBaseBean()
            if (bean.emissionName != null) {
                optionsBaseBean.item = bean.emissionName
                optionsBaseBean.id = bean.id
            }
            emissionData.add(optionsBaseBean)
        }
    }

    /**
     * The draft is saved before super handles navigation, while the list views still exist.
     */
    override fun onBackIv() {
        saveCar()

        super.onBackIv()
    }

    override fun onBackPressed() {
        saveCar()
        super.onBackPressed()
    }

    /**
     * Add mode only: reads the on-screen values into itemList and stores them, with the five photo
     * paths, as the "carjson" draft that init restores.
     */
    private fun saveCar() {
        if (getTitleStr() == "新增车辆") {
            // Here every empty editor falls back to its unit label, whether or not the row has a
            // unit. Bare unit words are cleared.
            for (i in 0 until itemList.size) {
                if ((findViewById<RecyclerView>(R.id.rv_driver_modify_list).getChildAt(i).findViewById<View>(R.id.cet_driver) as CustomEdittext).textString == "") {
                    itemList[i].value = (findViewById<RecyclerView>(R.id.rv_driver_modify_list).getChildAt(i).findViewById<View>(com.jy.hypt.R.id.tv_unit) as TextView)
                        .text.toString()
                    if ("吨" == itemList[i].value || "Kg" == itemList[i].value) {
                        itemList[i].value = ""
                    }
                } else {
                    itemList[i].value = (findViewById<RecyclerView>(R.id.rv_driver_modify_list).getChildAt(i).findViewById<View>(R.id.cet_driver) as CustomEdittext).textString
                }
            }
            // Map keys must match the CarManageListBean.ListBean field names that init reads back
            // through GsonBinder.
            val map = HashMap<String, String>()
            map["vehicleLicenseMain"] = gridList[0].picPath
            map["vehicleLicenseFront"] = gridList[1].picPath
            map["vehicleLicenseBack"] = gridList[2].picPath
            map["transportLicenseImg"] = gridList[3].picPath
            map["affiliationAgreementUrl"] = gridList[4].picPath

            map["licensePlateNo"] = itemList[0].value
            map["owner"] = itemList[1].value
            map["ownershipStr"] = itemList[2].value
            map["tareweightStr"] = itemList[3].value
            map["loadweightStr"] = itemList[4].value
            map["carLength"] = itemList[5].value
            map["archivesCarTypeName"] = itemList[6].value
            map["archivesCarEmissionName"] = itemList[7].value
            map["natureType"] = itemList[8].value
            map["carModel"] = itemList[9].value
            // Brand is stored with the same value as the car model row.
            map["brand"] = itemList[9].value
            map["remark"] = itemList[10].value
            map["contactName"] = itemList[11].value
            map["contactMobile"] = itemList[12].value
            map["contactIdentityNo"] = itemList[13].value
            map["carIdentityCode"] = itemList[14].value
            map["engineNumber"] = itemList[15].value
            map["transportLicenseNo"] = itemList[16].value
            map["transportLicenseExpireDate"] = itemList[17].value

            // The draft is stored in shared preferences under "carjson". setSubmitSuccess
            // overwrites it with an empty string.
            RxSPTool.putString(this, "carjson", GsonBinder.toJsonStr(map))
        }

    }
}
