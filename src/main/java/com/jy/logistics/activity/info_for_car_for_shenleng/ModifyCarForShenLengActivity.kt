/*
 * Hosts a car add-or-edit screen that picks one of nine form fragments from a vehicle-type name
 * and an ownership name and shows it in fl_content. Launch parameters come from intent extras. In
 * add mode the presenter loads car types, and setCarType turns them into options before the
 * fragment is added. In edit mode getCarDetail fetches the record over Retrofit, fills its derived
 * date and fuel fields and stores it in the shared ViewModel before adding the fragment. The
 * public helpers read and write entries of a caller-supplied content list and set bean properties
 * by name.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.jy.logistics.R
import com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.danche.DanChe_ChengYun_Fragment
import com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.danche.DanChe_ZiTi_Fragment
import com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.danche.DanChe_ZiYou_Fragment
import com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.guache.GuaChe_ChengYun_Fragment
import com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.guache.GuaChe_ZiTi_Fragment
import com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.guache.GuaChe_ZiYou_Fragment
import com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.qianyinche.QianYinChe_ChengYun_Fragment
import com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.qianyinche.QianYinChe_ZiTi_Fragment
import com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.qianyinche.QianYinChe_ZiYou_Fragment
import com.jy.logistics.base.BaseBean
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarEmissionBean
import com.jy.logistics.bean.CarTypeBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.a_enum.CheLiangGuiShuEnum
import com.jy.logistics.bean.a_enum.FuelTypeShenLengEnum
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean
import com.jy.logistics.net.RetrofitManager
import com.jy.logistics.util.toast.EToastUtils
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Most View callbacks are empty here; of them, only setCarType leads to a form being shown.
 */
class ModifyCarForShenLengActivity : BaseMvpActivity<ModifyCarForShenLengPresenter>(), ModifyCarForShenLengContract.View {

    /**
     * Scoped to this activity by viewModels(), so any fragment that asks for the activity-scoped
     * instance shares the same carBean and page params.
     */
    private val sharedViewModel: ShenLengCarShareViewModel by viewModels()

    /**
     * Each extra is read once, on first access; a missing extra becomes the text "null", because
     * toString() on a null String gives that rather than an empty string.
     */
    private val role by lazy {
        intent.getStringExtra("role").toString()
    }
    private val selectedCarType by lazy {
        intent.getStringExtra("selectedCarType").toString()
    }

    private val operateType by lazy {
        intent.getStringExtra("operateType").toString()
    }
    private val carId by lazy {
        intent.getStringExtra("carId").toString()
    }
    /**
     * Filled only by setCarType; addDifferentTypeFragment looks up the type id here in add mode,
     * so in edit mode it stays empty.
     */
    private val cheLiangLeiXingList = java.util.ArrayList<OptionsBaseBean>()

    override fun initPresenter(): ModifyCarForShenLengPresenter {
        return ModifyCarForShenLengPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The load starts before the params are posted; in edit mode getCarDetail later replaces
        // these params with the type name returned by the server.
        judgeOperateType()
        sharedViewModel.updateGetParams(GetShenLengCarPageParamsBean(role, selectedCarType, operateType, carId))
    }

    private fun judgeOperateType() {
        // Only the add constant loads car types; any other value, including "null" from a missing
        // extra, takes the edit path and fetches by carId.
        if (ShenLengCarConstants.CAOZUO_LEIXING.TIAN_JIA == operateType) {
            mPresenter.getCarType()
        } else {
            getCarDetail()
        }
    }

    override fun refreshData() {}


    override fun loadMore() {
    }

    override fun setTransportableMedia(value: MutableList<WuLiaoBean>?) {
    }

    override fun setCarEmission(value: MutableList<CarEmissionBean>?) {
    }

    override fun setSubmitSuccess() {
    }

    override fun setSubmitFailed() {
    }

    /**
     * Maps each CarTypeBean to an option that keeps its name and id, then shows the add form for
     * the type chosen at launch; the list must be non-null, or the !! throws.
     */
    override fun setCarType(list: MutableList<CarTypeBean>?) {
        cheLiangLeiXingList.clear()
        for (bean in list!!) {
            val bean1 = OptionsBaseBean()
            bean1.item = bean.typeName
            bean1.id = bean.id
            cheLiangLeiXingList.add(bean1)
        }
        // No ownership is passed, so the default "自有" decides which form appears.
        addDifferentTypeFragment("添加", selectedCarType)
    }


    override fun setUploadSuccess(url: String?, cameraRequestCode: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.a_activity_modify_car_for_shenleng
    }

    override fun getTitleStr(): String {
        return "车辆认证"
    }

    /**
     * add puts the new fragment on top of whatever is in fl_content, while replaceFragment removes
     * the current one first, which is what switching forms needs.
     */
    private fun addFragment(fragment: Fragment) {
        FragmentUtils.add(supportFragmentManager, fragment, R.id.fl_content)
    }

    private fun replaceFragment(fragment: Fragment) {
        FragmentUtils.replace(supportFragmentManager, fragment, R.id.fl_content)
    }

    /**
     * In add mode this writes type id, type name and ownership to the shared carBean; in edit mode
     * it writes only ownership, because the type already comes from the fetched record. A
     * type/ownership pair matching none of the cases adds no fragment and leaves the container
     * empty.
     */
    private fun addDifferentTypeFragment(operateType: String, cheLiangLeiXingName: String, cheLiangGuiShuName: String = "自有") {
        if ("添加" == operateType) {
            var cheLiangLeiXingId = ""
            // Scans the whole list, so if two options share a name the last id wins; no match
            // leaves the id empty.
            for (bean in cheLiangLeiXingList) {
                if (cheLiangLeiXingName == bean.item) {
                    cheLiangLeiXingId = bean.id
                }
            }
            sharedViewModel.carBean.archivesCarType = cheLiangLeiXingId
            sharedViewModel.carBean.archivesCarTypeName = cheLiangLeiXingName
            // Stores both the ownership code from the enum and its display name, so the bean
            // carries both forms.
            sharedViewModel.carBean.ownership = CheLiangGuiShuEnum.getTypeFromName(cheLiangGuiShuName)
            sharedViewModel.carBean.ownershipName = cheLiangGuiShuName
        } else if ("编辑" == operateType) {
            sharedViewModel.carBean.ownership = CheLiangGuiShuEnum.getTypeFromName(cheLiangGuiShuName)
            sharedViewModel.carBean.ownershipName = cheLiangGuiShuName
        }
        // Nine combinations in all: three vehicle types by three ownership kinds, each with its
        // own fragment class.
        if (cheLiangLeiXingName == ShenLengCarConstants.CHELIANG_LEIXING.QIAN_YIN_CHE) {
            //牵引车
            if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.ZI_YOU) {
                //自有
                addFragment(QianYinChe_ZiYou_Fragment())
            } else if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.CHENG_YUN) {
                //承运
                addFragment(QianYinChe_ChengYun_Fragment())
            } else if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.ZI_TI) {
                //自提
                addFragment(QianYinChe_ZiTi_Fragment())
            }
        } else if (cheLiangLeiXingName == ShenLengCarConstants.CHELIANG_LEIXING.GUA_CHE) {
            //挂车
            if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.ZI_YOU) {
                //自有
                addFragment(GuaChe_ZiYou_Fragment())
            } else if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.CHENG_YUN) {
                //承运
                addFragment(GuaChe_ChengYun_Fragment())
            } else if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.ZI_TI) {
                //自提
                addFragment(GuaChe_ZiTi_Fragment())
            }
        } else if (cheLiangLeiXingName == ShenLengCarConstants.CHELIANG_LEIXING.DAN_CHE) {
            //单车
            if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.ZI_YOU) {
                //自有
                addFragment(DanChe_ZiYou_Fragment())
            } else if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.CHENG_YUN) {
                //承运
                addFragment(DanChe_ChengYun_Fragment())
            } else if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.ZI_TI) {
                //自提
                addFragment(DanChe_ZiTi_Fragment())
            }
        }
    }

    /**
     * Swaps the shown form for another type/ownership pair without touching carBean; a pair
     * matching no case leaves the current fragment in place.
     */
    fun replaceDifferentTypeFragment(cheLiangLeiXingName: String, cheLiangGuiShuName: String) {
        if (cheLiangLeiXingName == ShenLengCarConstants.CHELIANG_LEIXING.QIAN_YIN_CHE) {
            //牵引车
            if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.ZI_YOU) {
                //自有
                replaceFragment(QianYinChe_ZiYou_Fragment())
            } else if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.CHENG_YUN) {
                //承运
                replaceFragment(QianYinChe_ChengYun_Fragment())
            } else if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.ZI_TI) {
                //自提
                replaceFragment(QianYinChe_ZiTi_Fragment())
            }
        } else if (cheLiangLeiXingName == ShenLengCarConstants.CHELIANG_LEIXING.GUA_CHE) {
            //挂车
            if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.ZI_YOU) {
                //自有
                replaceFragment(GuaChe_ZiYou_Fragment())
            } else if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.CHENG_YUN) {
                //承运
                replaceFragment(GuaChe_ChengYun_Fragment())
            } else if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.ZI_TI) {
                //自提
                replaceFragment(GuaChe_ZiTi_Fragment())
            }
        } else if (cheLiangLeiXingName == ShenLengCarConstants.CHELIANG_LEIXING.DAN_CHE) {
            //单车
            if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.ZI_YOU) {
                //自有
                replaceFragment(DanChe_ZiYou_Fragment())
            } else if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.CHENG_YUN) {
                //承运
                replaceFragment(DanChe_ChengYun_Fragment())
            } else if (cheLiangGuiShuName == ShenLengCarConstants.CHELIANG_GUISHU.ZI_TI) {
                //自提
                replaceFragment(DanChe_ZiTi_Fragment())
            }
        }
    }

    /**
     * Writes the display value to every entry whose contentName matches, so duplicate names are
     * all updated; no match changes nothing.
     */
    fun setShowContentValue(name: String, showContentValue: String, contentList: java.util.ArrayList<ShenLengCarContentListBean>) {
        for (bean in contentList) {
            if (name == bean.contentName) {
                bean.showContentValue = showContentValue
            }
        }
    }

    /**
     * Same matching as setShowContentValue, but for the value that is posted, which is kept apart
     * from the displayed one.
     */
    fun setPostContentValue(name: String, postContentValue: String, contentList: java.util.ArrayList<ShenLengCarContentListBean>) {
        for (bean in contentList) {
            if (name == bean.contentName) {
                bean.postContentValue = postContentValue
            }
        }
    }

    /**
     * Returns the display value of the last matching entry, or an empty string when none matches;
     * a matching entry whose value is null yields the text "null".
     */
    fun getShowContentValue(name: String, contentList: java.util.ArrayList<ShenLengCarContentListBean>): String {
        var value = ""
        for (bean in contentList) {
            if (name == bean.contentName) {
                value = bean.showContentValue.toString()
            }
        }
        return value
    }

    /**
     * True whenever the stored display value differs from selectedValue; for a name not in the
     * list, any non-empty selection counts as a change.
     */
    fun isValueChanged(name: String, selectedValue: String, contentList: java.util.ArrayList<ShenLengCarContentListBean>): Boolean {
        return getShowContentValue(name, contentList) != selectedValue
    }

    /**
     * Reads a two-element range: for ["a","b"] this returns "a" and getEndTime returns "b", while
     * null, one or three elements give an empty string.
     */
    fun getStartTime(timeList: List<String>?): String {
        if (timeList != null) {
            if (2 == timeList.size) {
                return timeList[0]
            }
        }
        return ""
    }

    fun getEndTime(timeList: List<String>?): String {
        if (timeList != null) {
            if (2 == timeList.size) {
                return timeList[1]
            }
        }
        return ""
    }

    /**
     * Sets a property by its Kotlin name through reflection, making private ones writable too; an
     * unknown or read-only name is silently ignored, and a value of the wrong type makes the
     * reflective call throw.
     */
    fun setReflectValue(carBean: Any, propertyName: String, value: Any?) {
        // carBean::class.memberProperties查找传入对象中满足propertyName的成员属性
        val property = carBean::class.memberProperties.find { it.name == propertyName }
        if (property is KMutableProperty<*>) {
            property.isAccessible = true
            //通过 call() 调用它并设置属性值
            property.setter.call(carBean, value)
        }
    }

    /**
     * Fetches the car by carId; only a successful response with code 200 fills the shared state
     * and adds a form.
     */
    private fun getCarDetail() {
        RetrofitManager.getApiService().getCarDetail(carId).enqueue(object : Callback<BaseBean<ShenLengCarInfoBean>> {
            override fun onResponse(
                call: Call<BaseBean<ShenLengCarInfoBean>>,
                response: Response<BaseBean<ShenLengCarInfoBean>>,
            ) {
                // A non-2xx status, an empty body or a code other than 200 shows a message and adds
                // no form fragment. onFailure does the same.
                if (!response.isSuccessful) {
                    EToastUtils.show("获取车辆信息失败")
                    return
                }
                val bean = response.body()
                if (bean == null || bean.code != 200) {
                    EToastUtils.show(bean?.msg ?: "获取车辆信息失败")
                    return
                }
                val carDetailBean = bean.data
                // Replaces the launch params with the record's own type name; a null
                // archivesCarTypeName throws here, before carBean is updated.
                sharedViewModel.updateGetParams(GetShenLengCarPageParamsBean(role, carDetailBean.archivesCarTypeName!!, operateType, carId))

                // Derives the fields the forms show: the fuel name from its code, and start and
                // end dates split out of each two-element range.
                carDetailBean.fuelTypeName = FuelTypeShenLengEnum.getNameFromType(carDetailBean.fuelType)
                carDetailBean.xingShiZhengStartTime = getStartTime(carDetailBean.vehicleLicenseValiditys)
                carDetailBean.xingShiZhengEndTime = getEndTime(carDetailBean.vehicleLicenseValiditys)
                carDetailBean.qiangXianStartTime = getStartTime(carDetailBean.mandatoryInsuranceDates)
                carDetailBean.qiangXianEndTime = getEndTime(carDetailBean.mandatoryInsuranceDates)
                carDetailBean.shangYeXianStartTime = getStartTime(carDetailBean.commercialInsuranceDates)
                carDetailBean.shangYeXianEndTime = getEndTime(carDetailBean.commercialInsuranceDates)
                // Stored before the fragment is added, so the new form can read the filled bean.
                sharedViewModel.updateCarBean(carDetailBean)

                Log.e("lyd", "carDetailBean.ownership==" + carDetailBean.ownership)
                // Ownership is turned from its code back into a name, because fragment selection
                // compares names, not codes.
                addDifferentTypeFragment("编辑", carDetailBean.archivesCarTypeName!!, CheLiangGuiShuEnum.getNameFromType(carDetailBean.ownership))
            }

            override fun onFailure(call: Call<BaseBean<ShenLengCarInfoBean>>, t: Throwable) {
                EToastUtils.show("获取车辆信息失败，请检查网络后重试")
            }
        })
    }
}
