/*
 * Tests the car record screens for drivers and carriers against the stub server. car seeds one car
 * whose type name follows its trailer mark; the owner text is spliced in raw after trailerMark,
 * and extra must start with a comma. field reads one field of a stored record back as a string, so
 * each test can check what a screen wrote. The tests cover a driver binding a trailer and choosing
 * the car in use, a carrier binding a trailer and adding a car by plate and engine number, and a
 * pull-to-refresh that must raise no exception on the main thread. They also cover the detail
 * screen locking or routing the edit, and two edit forms that must change only the chosen car.
 */
package com.jy.logistics.records

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.info_for_car.CarDetailActivity
import com.jy.logistics.activity.info_for_car.CarManageForCarrierActivity
import com.jy.logistics.activity.info_for_car.CarManageForDriverActivity
import com.jy.logistics.activity.ModifyTransportActivity
import com.jy.logistics.activity.info_for_car.ModifyCarActivity
import com.jy.logistics.activity.info_for_car_for_shenleng.ModifyCarForShenLengActivity
import com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.danche.DanChe_ZiTi_Fragment
import com.jy.logistics.click
import com.jy.logistics.fragment.CarrierCarInfoFragment
import com.jy.logistics.records.Records.pick
import com.jy.logistics.shared.row
import com.jy.logistics.start
import com.jy.logistics.until
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CarManageTest {
    /** Seeds a car: [mark] "1" trailer, "0" tractor; [owner] is the driverIds or carrierIds entry. */
    private fun car(id: String, plate: String, mark: String, owner: String, extra: String = "") = Stub.server.seed("cars",
        """{"id":"$id","licensePlateNo":"$plate","archivesCarTypeName":"${if (mark == "1") "重型普通半挂车" else "重型半挂牵引车"}",
            "trailerMark":"$mark",$owner$extra}""")

    /**
     * A missing field gives null. Gson's asString returns numbers in text form, so a stored 0
     * reads as "0".
     */
    private fun field(col: String, id: String, f: String) =
        Stub.server.records(col).map { it.asJsonObject }.first { it["id"].asString == id }[f]?.asString

    @Test fun driverBindsATrailerAndPicksTheCarInUse() {
        Records.login("13800080031", 1, "r-d-0031")
        Stub.server.seed("drivers", """{"id":"r-d-0031","driverName":"司机丁","mobile":"13800080031","examineCode":2}""")
        car("r-car-31", "豫G31001", "0", """"driverIds":["r-d-0031"],"enabledMark":1""")
        car("r-car-32", "豫G31002", "0", """"driverIds":["r-d-0031"],"enabledMark":0""")
        car("r-car-33", "豫G3103挂", "1", """"driverIds":["r-d-0031"],"enabledMark":1""")
        val a = start<CarManageForDriverActivity>()
        val list = a.findViewById<RecyclerView>(R.id.rv_car_manage)
        // Three cars are seeded but the list holds two: the trailer r-car-33 is not among them.
        until { list.adapter?.itemCount == 2 }
        Records.tap(list.row(0).findViewById<TextView>(R.id.tv_bind_car))
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Index 0 is the only seeded trailer, r-car-33.
        pick(0)
        // Binding writes the trailer's id into trailerId on the tractor record.
        until { field("cars", "r-car-31", "trailerId") == "r-car-33" }
        until { list.row(0).findViewById<TextView>(R.id.tv_bind_car).text == "解绑挂车" }
        list.row(1).findViewById<TextView>(R.id.switch1).performClick()
        // Row 1 is r-car-32, whose enabledMark is 0, so choosing it as the car in use is refused
        // with a toast.
        assertEquals("请先绑定该车辆后，再使用该车", ShadowToast.getTextOfLatestToast())
        list.row(0).findViewById<TextView>(R.id.switch1).performClick()
        // Choosing row 0 as the car in use writes it as the driver's defaultCar.
        until { field("drivers", "r-d-0031", "defaultCar") == "r-car-31" }
        list.row(1).performClick()
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(CarDetailActivity::class.java.name, detail.component!!.className)
        // The detail gets the car id and the role string "siji".
        assertEquals("r-car-32" to "siji", detail.getStringExtra("carId") to detail.getStringExtra("role"))
    }

    @Test fun carrierBindsATrailerAndAddsACarByPlateAndEngineNumber() {
        Records.login("13800080041", 2, "r-c-0041")
        Stub.server.seed("carriers", """{"id":"r-c-0041","carrierName":"记录承运乙","examineCode":2}""")
        car("r-car-41", "豫G41001", "0", """"carrierIds":["r-c-0041"]""")
        car("r-car-42", "豫G41002", "0", """"carrierIds":["r-c-0041"]""")
        car("r-car-43", "豫G4103挂", "1", """"carrierIds":["r-c-0041"]""")
        // r-car-44 belongs to no carrier and is the car later found by plate, with engine number
        // E44.
        car("r-car-44", "豫G41004", "0", """"carrierIds":[]""", ""","engineNumber":"E44"""")
        val a = start<CarManageForCarrierActivity>()
        val tractors = a.supportFragmentManager.fragments.filterIsInstance<CarrierCarInfoFragment>()
            .first { it.requireArguments().getInt("type") == 0 }.requireView().findViewById<RecyclerView>(R.id.rclView)
        until { tractors.adapter?.itemCount == 2 }
        Records.tap(tractors.row(0).findViewById<TextView>(R.id.tv_bind_car))
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        pick(0)
        until { field("cars", "r-car-41", "trailerId") == "r-car-43" }

        a.findViewById<android.view.View>(R.id.ll_add).performClick()
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<TextView>(R.id.tv_next).performClick()
        // An empty plate is refused before any request.
        assertEquals("请填写车牌号", ShadowToast.getTextOfLatestToast())
        d.findViewById<TextView>(R.id.et_idcard).text = "豫G41004"
        d.findViewById<TextView>(R.id.tv_next).performClick()
        // A plate that is already registered asks for an engine number in the dialog's second
        // field, et_phone.
        until { ShadowToast.getTextOfLatestToast() == "该车牌号已注册，需输入发动机号再次确认" }
        d.findViewById<TextView>(R.id.et_phone).text = "E45"
        d.findViewById<TextView>(R.id.tv_next).performClick()
        until { ShadowToast.getTextOfLatestToast() == "车牌号与发动机号不匹配" }
        // A mismatched engine number leaves carrierIds as an empty JSON array, whose toString is
        // "[]".
        assertEquals("[]", Stub.server.records("cars").map { it.asJsonObject }.first { it["id"].asString == "r-car-44" }["carrierIds"].toString())
        // The add dialog is opened again and must ask for the engine number again, since the
        // failed attempt bound nothing.
        a.findViewById<android.view.View>(R.id.ll_add).performClick()
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<TextView>(R.id.et_idcard).text = "豫G41004"
        again.findViewById<TextView>(R.id.tv_next).performClick()
        until { ShadowToast.getTextOfLatestToast() == "该车牌号已注册，需输入发动机号再次确认" }
        again.findViewById<TextView>(R.id.et_phone).text = "E44"
        again.findViewById<TextView>(R.id.tv_next).performClick()
        // A matching engine number binds r-car-44 to the carrier, and the tractor list grows from
        // 2 to 3.
        until { tractors.adapter?.itemCount == 3 }
        assertEquals("匹配成功，已自动绑定", ShadowToast.getTextOfLatestToast())
    }

    @Test fun carrierPullsTheCarListToRefreshWithoutCrashing() {
        Records.login("13800080042", 2, "r-c-0042")
        Stub.server.seed("carriers", """{"id":"r-c-0042","carrierName":"记录承运丙","examineCode":2}""")
        car("r-car-46", "豫G42001", "0", """"carrierIds":["r-c-0042"]""")
        val a = start<CarManageForCarrierActivity>()
        val tractors = a.supportFragmentManager.fragments.filterIsInstance<CarrierCarInfoFragment>()
            .first { it.requireArguments().getInt("type") == 0 }.requireView().findViewById<RecyclerView>(R.id.rclView)
        until { tractors.adapter?.itemCount == 1 }
        // A phone ends the app on an exception that reaches the main thread; Robolectric's thread only prints it.
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val before = main.uncaughtExceptionHandler
        // For the duration of the refresh, exceptions are collected instead of printed. The
        // finally block restores the previous handler even if the wait fails.
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val pull = a.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            pull.autoRefresh()
            // Advancing the main looper by three seconds runs refresh work that was posted with a
            // delay.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
            until { pull.state == RefreshState.None }
        } finally {
            main.uncaughtExceptionHandler = before
        }
        assertEquals(listOf<Throwable>(), crashes)
        // The refresh must leave the list with the same single car.
        assertEquals(1, tractors.adapter?.itemCount)
    }

    @Test fun carDetailShowsTheCarAndLocksOrRoutesTheEdit() {
        Records.login("13800080051", 1, "r-d-0051")
        car("r-car-51", "豫G51001", "0", """"useNature":"1","examineCode":2,"affiliateAuditStatus":1""")
        car("r-car-52", "豫G51002", "0", """"useNature":"1","examineCode":1""")
        car("r-car-53", "豫G51003", "0", """"useNature":"3","examineCode":0""")
        car("r-car-54", "豫G51004", "0", """"useNature":"1","examineCode":2,"affiliateAuditStatus":2,"affiliationAgreementUrl":"/api/file/annexpic/a54.png"""")
        fun open(id: String): CarDetailActivity = Robolectric.buildActivity(CarDetailActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), CarDetailActivity::class.java)
                .putExtra("role", "siji").putExtra("carId", id)).setup().get()
        val unloaded = open("r-car-50")   // no such car: the detail never arrives
        unloaded.findViewById<TextView>(R.id.right_tv).performClick()
        // Without a loaded detail, the right_tv button starts nothing, so nextStartedActivity is
        // null.
        assertEquals(null, shadowOf(unloaded).nextStartedActivity)
        val locked = open("r-car-51")
        // An adapter on rv_driver is taken as the sign that the car detail has arrived.
        until { locked.findViewById<RecyclerView>(R.id.rv_driver).adapter != null }
        // An approved car (examineCode 2) with affiliateAuditStatus 1 shows the cannot-edit note.
        assertEquals(android.view.View.VISIBLE, locked.findViewById<TextView>(R.id.tv_nomodify).visibility)
        // tv_modify routes by the car's state: useNature 1 under review goes to ModifyCarActivity,
        // useNature 3 goes to the ShenLeng form, and an approved car with affiliateAuditStatus 2
        // and an agreement goes to ModifyTransportActivity.
        val started = listOf("r-car-52" to ModifyCarActivity::class, "r-car-53" to ModifyCarForShenLengActivity::class,
                "r-car-54" to ModifyTransportActivity::class).map { (id, target) ->
            val a = open(id)
            until { a.findViewById<RecyclerView>(R.id.rv_driver).adapter != null }
            a.findViewById<TextView>(R.id.tv_modify).performClick()
            shadowOf(a).nextStartedActivity.also { assertEquals(target.java.name, it.component!!.className) }
        }
        // started[2] is the intent that the detail of r-car-54 built, reused unchanged.
        val agreement = Robolectric.buildActivity(ModifyTransportActivity::class.java, started[2]).setup().get()
        agreement.findViewById<TextView>(R.id.tv_modify).performClick()
        until { field("cars", "r-car-54", "affiliateAuditStatus") == "0" }
        // Submitting the agreement resets affiliateAuditStatus to 0 but leaves examineCode at 2
        // and stores no onlyUpdateEntity field.
        assertEquals("2" to null, field("cars", "r-car-54", "examineCode") to field("cars", "r-car-54", "onlyUpdateEntity"))
    }

    @Test fun aFertiliserCarIsEditedFromItsDetail() {
        Records.login("13800080091", 1, "r-d-0091")
        Stub.server.seed("drivers", """{"id":"r-d-0091","driverName":"司机己","mobile":"13800080091","identityNo":"410000199001010091","examineCode":2}""")
        // Two nearly identical cars are seeded so the test can check that saving r-car-92 leaves
        // r-car-91 alone.
        for (n in 1..2) car("r-car-9$n", "豫G9100$n", "0", """"driverIds":["r-d-0091"],"useNature":"2","examineCode":1,"owner":"车主$n",
            "vehicleLicenseMain":"/api/file/annexpic/m9$n.png","vehicleLicenseFront":"/api/file/annexpic/f9$n.png","vehicleLicenseBack":"/api/file/annexpic/b9$n.png",
            "transportLicenseImg":"","affiliationAgreementUrl":"","dangerousChemicalsTradingCardImg":"","tankReportCoverImg":"","tankReportConclusionImg":"",
            "archivesCarEmissionName":"国六","transportableMedia":"","ownership":"2","tareWeight":"15","loadWeight":"32","carLength":"13米","natureType":"货运","carModel":"解放J6",
            "contactName":"联系人$n","contactMobile":"13800080091","contactIdentityNo":"410000199001010091","carIdentityCode":"LFWSRXRJ0A123456$n","engineNumber":"E9$n",
            "examineMessage":"行驶证不清"""")
        // The transportable media choices come from dictionary entries with typeCode
        // transportableMedia.
        Stub.server.seed("dictionary", """[{"typeCode":"transportableMedia","text":"液氨","value":"md1"},{"typeCode":"transportableMedia","text":"尿素","value":"md2"}]""")
        val i = android.content.Intent(RuntimeEnvironment.getApplication(), ModifyCarActivity::class.java).putExtra("role", "siji")
            .putExtra("selectedShenFen", "").putExtra("selectedCarType", "").putExtra("operateType", "update").putExtra("carId", "r-car-92")
        val a = Robolectric.buildActivity(ModifyCarActivity::class.java, i).setup().get()
        until { a.findViewById<TextView>(R.id.tv_chepaihao).text.toString() == "豫G91002" }
        // useNature "2" is shown as 化肥.
        assertEquals("化肥", a.findViewById<TextView>(R.id.tv_cheliang_shenfen).text.toString())
        a.findViewById<TextView>(R.id.et_zaizhong).text = "三十"
        Records.tap(a.findViewById(R.id.tv_cheliang_submit))
        // A load that is not a number is refused at submit time with a toast.
        assertEquals("载重只能输入数字", ShadowToast.getTextOfLatestToast())
        a.findViewById<TextView>(R.id.et_zaizhong).text = "31"
        a.findViewById<TextView>(R.id.et_suoyouren).text = "新车主"
        a.click(R.id.ll_select_kela_jiezhi)
        // Row 1 of the choice list is 尿素, whose value is md2; tv_sure confirms the choice.
        ShadowDialog.getLatestDialog().run { findViewById<RecyclerView>(R.id.rv_choice).row(1).performClick(); findViewById<TextView>(R.id.tv_sure).performClick() }
        Records.tap(a.findViewById(R.id.tv_cheliang_submit))
        until { field("cars", "r-car-92", "owner") == "新车主" }
        assertEquals("31" to "2", field("cars", "r-car-92", "loadWeight") to field("cars", "r-car-92", "useNature"))
        // Saving puts the car back to examineCode 0 with an empty examineMessage, and stores both
        // the chosen medium's value and its name.
        assertEquals(listOf("0", "", "md2", "尿素"), listOf("examineCode", "examineMessage", "transportableMedia", "transportableMediaName").map { field("cars", "r-car-92", it) })
        assertEquals("车主1", field("cars", "r-car-91", "owner"))
    }

    @Test fun aGasSingleTruckIsEditedInItsShenLengForm() {
        Records.login("13800080101", 1, "r-d-0101")
        // archivesCarTypeName is given again here after the one car writes, and the test relies on
        // the later 单车 taking effect.
        for (n in 1..2) car("r-car-10$n", "豫G1010$n", "0", """"driverIds":["r-d-0101"],"useNature":"3","archivesCarTypeName":"单车","ownership":"3",
            "owner":"车主$n","natureType":"货运","brand":"解放","fuelType":"2","archivesCarEmission":"em6","archivesCarEmissionName":"国六",
            "tareWeight":"9","seatingCapacity":"2","transportableMedia":"m1","transportableMediaName":"液氮","carIdentityCode":"LFWSRXRJ0A10101$n",
            "engineNumber":"E10$n","initialRegistrationDate":"2020-01-01","mandatoryScrappingDate":"2035-01-01","operationCertificateNumber":"YY10$n",
            "vehicleLicenseValiditys":["2024-01-01","2026-01-01"],"operationCertificateCerificationDate":"2025-01-01",
            "vehicleLicenseMain":"/api/file/annexpic/m.png","vehicleLicenseFront":"/api/file/annexpic/f.png","vehicleLicenseBack":"/api/file/annexpic/b.png",
            "dangerousChemicalsTradingCardImg":"/api/file/annexpic/d.png"""")
        val i = android.content.Intent(RuntimeEnvironment.getApplication(), ModifyCarForShenLengActivity::class.java).putExtra("role", "siji")
            .putExtra("selectedShenFen", "").putExtra("selectedCarType", "").putExtra("operateType", "update").putExtra("carId", "r-car-102")
        val a = Robolectric.buildActivity(ModifyCarForShenLengActivity::class.java, i).setup().get()
        var form: DanChe_ZiTi_Fragment? = null
        // The form fragment may be attached after setup, so the test waits for it and keeps a
        // reference for the steps below.
        until { a.supportFragmentManager.fragments.filterIsInstance<DanChe_ZiTi_Fragment>().firstOrNull().also { form = it }?.view != null }
        val rows = form!!.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // Row 3 of the form is the owner field, filled with r-car-102's owner, 车主2.
        val owner = rows.row(3).findViewById<EditText>(R.id.et_input_value)
        assertEquals("车主2", owner.text.toString())
        owner.setText("")
        form!!.requireView().findViewById<TextView>(R.id.tv_submit).performClick()
        // An empty owner is refused with a toast.
        assertEquals("请输入车辆所有人", ShadowToast.getTextOfLatestToast())
        owner.setText("新所有人")
        form!!.requireView().findViewById<TextView>(R.id.tv_submit).performClick()
        until { field("cars", "r-car-102", "owner") == "新所有人" }
        // Saving keeps useNature 3 on the edited car, and the other car's owner stays 车主1.
        assertEquals("3" to "车主1", field("cars", "r-car-102", "useNature") to field("cars", "r-car-101", "owner"))
    }
}
