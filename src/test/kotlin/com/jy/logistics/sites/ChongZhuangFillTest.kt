/*
 * Exercises the start and end of loading on the vehicle filling list. Each confirm dialog there
 * demands a photo or input before a lineup's sendStatus moves on. fillingList seeds "lineups" and
 * opens CheLiangChongZhuangMainActivity into a, and rowOf finds a lineup's position in the
 * adapter. takePhoto answers the camera request from the photo chooser by writing a JPEG where the
 * activity expects the picture. Each test presses a row's button and checks the toast shown when a
 * required part is missing. It then supplies that part and reads the stored lineup through
 * Site.rec. The second lineup in each test is never touched and must keep its status.
 */
package com.jy.logistics.sites

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.chongzhuangyuan.CheLiangChongZhuangMainActivity
import com.jy.logistics.adapter.chongzhuangyuan.ChongZhuangMainAdapter
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChongZhuangFillTest {
    @Before fun setUp() {
        Site.login("13900001503", "XXWHDock")
        // Camera and storage permissions are granted up front for the photo steps both tests go
        // through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * extra is spliced in raw after the fixed fields, so it must be bare key/value pairs such as
     * "needCheckMaterial":"1" with no braces. guardDisplayStyle basicStyle is what the first test
     * checks against tv_chezhang_xingming.
     */
    private fun lineup(id: String, status: Int, extra: String) = """{"id":"$id","logisticsDelivbillH":"b-$id","shippingNo":"S$id",
        "archivesCarName":"豫J$id","sendStatus":$status,"businessType":"1","baseOrganize":"${Site.ORG}","archivesDriver":"drv-$id",
        "lineupNum":10,"guardDisplayStyle":"basicStyle","archivesMaterialClassification":"01",$extra}"""

    /**
     * Set by fillingList. takePhoto and the reflective field reads use it, so fillingList must run
     * first.
     */
    private lateinit var a: CheLiangChongZhuangMainActivity

    private fun fillingList(vararg rows: String): RecyclerView {
        Stub.server.seed("lineups", rows.joinToString(",", "[", "]"))
        a = Robolectric.buildActivity(CheLiangChongZhuangMainActivity::class.java, Site.intent(CheLiangChongZhuangMainActivity::class.java,
            "businessType" to "1", "pageTitle" to "车辆充装")).setup().get()
        return a.findViewById(R.id.rv_main)
    }

    /**
     * Returns -1 while the row has not loaded yet, which the until conditions use to wait for both
     * rows.
     */
    private fun RecyclerView.rowOf(id: String) = (adapter as ChongZhuangMainAdapter).data.indexOfFirst { it.id == id }

    /** Takes a photo through the open photo chooser: the camera (a device) hands back a real picture at the path it was given. */
    private fun takePhoto() {
        // Needs the photo chooser to be the latest dialog, since txt_camera is looked up there.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.txt_camera).performClick()
        until { shadowOf(a).peekNextStartedActivityForResult() != null }
        val cam = shadowOf(a).nextStartedActivityForResult
        // The private imagePaths field holds the file the activity handed to the camera;
        // reflection is the only way the test can write the picture there.
        val path = CheLiangChongZhuangMainActivity::class.java.getDeclaredField("imagePaths").apply { isAccessible = true }.get(a) as String
        // A 20x20 ARGB bitmap compressed as JPEG at quality 90 becomes the captured photo.
        File(path).outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries no data, so the activity has to take the picture from the path it
        // stored.
        shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, null)
    }

    /**
     * Acts on whichever dialog is latest. Callers keep their own reference when a later dialog may
     * take its place.
     */
    private fun sure() = ShadowDialog.getLatestDialog().findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()

    @Test fun cleaningPhotoAndProtectiveEquipmentComeBeforeLoadingStarts() {
        // Both rows are at status 5, with needCheckMaterial "1" and driverUseProtectiveEquipment
        // 0, which makes the start of loading pass through a cleaning-photo dialog and a
        // protective-equipment dialog.
        val rv = fillingList(lineup("fc-1", 5, """"needCheckMaterial":"1","driverUseProtectiveEquipment":0"""),
            lineup("fc-2", 5, """"needCheckMaterial":"1","driverUseProtectiveEquipment":0"""))
        until { rv.rowOf("fc-1") >= 0 && rv.rowOf("fc-2") >= 0 }
        // Reading a row's text is used only to get the rows laid out, so the view holder below is
        // not null.
        rv.rowText(rv.rowOf("fc-1"), R.id.tv_chepaihao)  // lays the rows out
        assertFalse(rv.findViewHolderForAdapterPosition(rv.rowOf("fc-1"))!!.itemView.findViewById<android.view.View>(R.id.tv_chezhang_xingming).isShown)  // basicStyle: no 车长
        rv.clickRow(rv.rowOf("fc-1"), R.id.tv_kaishi_zhuangche_or_jieshu_zhuangche)
        // The material dialog is recognised by its tv_re_upload_pic view.
        until { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.tv_re_upload_pic) != null }
        val material = ShadowDialog.getLatestDialog()
        // Confirming without a photo only shows the toast and leaves the dialog up.
        sure()
        assertEquals("请上传槽罐清洁证明照片", ShadowToast.getTextOfLatestToast())
        material.findViewById<android.view.View>(R.id.tv_re_upload_pic).performClick()
        takePhoto()
        // Waits until the private pathQingJie field holds the new photo's path before confirming.
        until { a.let { f -> CheLiangChongZhuangMainActivity::class.java.getDeclaredField("pathQingJie").apply { isAccessible = true }.get(f) as String? }?.isNotEmpty() == true }
        material.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        // The confirm uploads the photo, and the lineup's tankCleaningCertificate must then hold
        // an annexpic path.
        until { Site.rec("lineups", "fc-1")["tankCleaningCertificate"]?.asString?.contains("api/file/annexpic/") == true }

        // The identity check ensures the next dialog is a new one that is showing, not the
        // material dialog read again.
        until { ShadowDialog.getLatestDialog() !== material && ShadowDialog.getLatestDialog().isShowing }
        val equipment = ShadowDialog.getLatestDialog()
        sure()
        assertEquals("请上传安全防护器材", ShadowToast.getTextOfLatestToast())
        equipment.findViewById<android.view.View>(R.id.img_material_pic).performClick()
        takePhoto()
        until { a.let { f -> CheLiangChongZhuangMainActivity::class.java.getDeclaredField("pathSiJi").apply { isAccessible = true }.get(f) as String? }?.isNotEmpty() == true }
        equipment.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        // The equipment photo is recorded on the lineup as protectiveEquipmentMark1 = 1.
        until { Site.rec("lineups", "fc-1")["protectiveEquipmentMark1"]?.asInt == 1 }

        // The third dialog only asks for confirmation, and confirming moves fc-1 from 5 to 6.
        until { ShadowDialog.getLatestDialog() !== equipment && ShadowDialog.getLatestDialog().isShowing }
        sure()
        until { Site.rec("lineups", "fc-1")["sendStatus"].asInt == 6 }
        assertEquals(5, Site.rec("lineups", "fc-2")["sendStatus"].asInt)
        // The elvis operator makes an absent field and an empty one both count as no certificate
        // on the untouched row.
        assertEquals("", Site.rec("lineups", "fc-2")["tankCleaningCertificate"]?.asString ?: "")
    }

    @Test fun endOfLoadingTakesTheLeadSealNumberAndPhotoForSealedMaterials() {
        // The dictionary lists mat-ls as a lead-seal material, and both lineups carry it as
        // archivesMaterial, so ending their loading asks for a seal.
        Stub.server.seed("dictionary", """{"id":"ls-1","typeCode":"leadSealNumberMaterial","text":"液氯","value":"mat-ls"}""")
        val rv = fillingList(lineup("fs-1", 6, """"archivesMaterial":"mat-ls""""), lineup("fs-2", 6, """"archivesMaterial":"mat-ls""""))
        until { rv.rowOf("fs-1") >= 0 && rv.rowOf("fs-2") >= 0 }
        // Rows at status 6 turn the same button into the end-of-loading action.
        rv.clickRow(rv.rowOf("fs-2"), R.id.tv_kaishi_zhuangche_or_jieshu_zhuangche)
        until { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.et_input_qianfeng) != null }
        val seal = ShadowDialog.getLatestDialog()
        // The checks run in order: the seal number is demanded first, and the photo only after a
        // number is entered.
        sure()
        assertEquals("请输入铅封编号", ShadowToast.getTextOfLatestToast())
        seal.findViewById<EditText>(R.id.et_input_qianfeng).setText("QF-778")
        sure()
        assertEquals("请上传铅封编号图片", ShadowToast.getTextOfLatestToast())
        // Position 0 of the picture list opens the chooser that takePhoto then answers.
        seal.findViewById<RecyclerView>(R.id.rv_pic_upload).clickRow(0, R.id.im_show_gallery)
        takePhoto()
        // Adding the photo brings the picture list to 2 items.
        until { seal.findViewById<RecyclerView>(R.id.rv_pic_upload).adapter!!.itemCount == 2 }
        seal.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        // A completed seal dialog moves fs-2 from 6 to 7 and stores the number and picture path.
        until { Site.rec("lineups", "fs-2")["sendStatus"].asInt == 7 }
        assertEquals("QF-778", Site.rec("lineups", "fs-2")["leadSealNumber"].asString)
        assertTrue(Site.rec("lineups", "fs-2")["leadSealNumberPic"].asString.contains("api/file/annexpic/"))
        assertEquals(6, Site.rec("lineups", "fs-1")["sendStatus"].asInt)
    }
}
