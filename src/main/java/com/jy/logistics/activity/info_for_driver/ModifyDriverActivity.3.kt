package com.jy.logistics.activity.info_for_driver

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverGridAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.contract.ModifyDriverActivityContract
import com.jy.logistics.presenter.ModifyDriverActivityPresenter

class ModifyDriverActivity : BaseMvpActivity<ModifyDriverActivityPresenter>(),
	ModifyDriverActivityContract.View,
	View.OnClickListener {

	private var isSiJiChecked = false;// 司机角色是否选中
	private var isYaYunYuanChecked = false;// 押运员角色是否选中
	private lateinit var mGridAdapter: ModifyDriverGridAdapter

	/**
	 * 将要显示图片的grid item集合
	 */
	private var gridList: MutableList<ModifyDriverGridBean> = mutableListOf()

	/**
	 * 页面中所有图片的路径，key是对应拍照时候的requestCode
	 */
	private val picHashMap = HashMap<Int, String>()

	/**
	 * 身份证正面人像面
	 */
	private val CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG = 0

	/**
	 * 身份证反面国徽面
	 */
	private val CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI = 0

	/**
	 * 驾驶证正面
	 */
	private val CAMERA_RESULT_CODE_JIASHIZHENG = 0

	/**
	 * 银行卡正面
	 */
	private val CAMERA_RESULT_CODE_YINHANGKA = 0

	/**
	 * 从业资格证
	 */
	private val CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG = 0

	/**
	 * 危驶证
	 */
	private val CAMERA_RESULT_CODE_WEI_SHI_ZHENG = 0

	/**
	 * 押运员证
	 */
	private val CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG = 0

	/**
	 * 获取选择的角色
	 */
	private lateinit var getRole: String

	/**
	 * 获取选择的身份类型，气体、化肥、化工
	 */
	private lateinit var getSelectedShenFen: String

	/**
	 * 获取操作的类型
	 */
	private lateinit var getOperateType: String

	/**
	 * 司机的审核状态
	 */
	private var siJiExamineCode = 0

	/**
	 * 押运员的审核状态
	 */
	private var yaYunYuanExamineCode = 0

	/**
	 * 切换身份证类型的item，对应显示图片页面
	 */
	private fun changeShenFenPic() {
		// Both methods branch on the exact strings "化肥", "化工" and "气体"; any other value, or an
		// unset lateinit field, is not handled here (the latter throws
		// UninitializedPropertyAccessException).
		when(getSelectedShenFen){
			"化肥"->{// 化肥不区分司机和押运员
				// 化肥 ignores both role flags, so this set of five titles is used whatever roles
				// are checked.
				itemGridTitle = arrayOf(
					"身份证人像面",
					"身份证国徽面",
					"驾驶证正面",
					"司机银行卡正面",// 需要上传银行卡
					"从业资格证"
				)
			}
			"化工"->{
				// If neither role is checked, no branch matches and itemGridTitle keeps whatever
				// titles it held before, so the grid is rebuilt from the previous set.
				when {
					!isSiJiChecked && isYaYunYuanChecked -> {
						itemGridTitle = arrayOf(
							"身份证人像面",
							"身份证国徽面",
							"押运员证"
						)
					}
					isSiJiChecked && !isYaYunYuanChecked -> {
						itemGridTitle = arrayOf(
							"身份证人像面",
							"身份证国徽面",
							"驾驶证正面",
							"危驶证"
						)
					}

					isSiJiChecked && isYaYunYuanChecked -> {
						itemGridTitle = arrayOf(
							"身份证人像面",
							"身份证国徽面",
							"驾驶证正面",
							"危驶证",
							"押运员证"
						)
					}
				}
			}
			"气体"->{
				when{
					!isSiJiChecked && isYaYunYuanChecked -> {
						itemGridTitle = arrayOf(
							"身份证人像面",
							"身份证国徽面",
							"押运员证"
						)
					}
					isSiJiChecked && !isYaYunYuanChecked -> {
						itemGridTitle = arrayOf(
							"身份证人像面",
							"身份证国徽面",
							"驾驶证正面",
							"从业资格证"
						)
					}

					isSiJiChecked && isYaYunYuanChecked -> {
						itemGridTitle = arrayOf(
							"身份证人像面",
							"身份证国徽面",
							"驾驶证正面",
							"从业资格证",
							"押运员证"
						)
					}
				}
			}
		}

		// The list is emptied and refilled in place, then the adapter is notified once at the end,
		// so the grid is redrawn after every change of type or role.
		gridList.clear()
		for (i in itemGridTitle.indices) {
			val modifyDriverGridBean = ModifyDriverGridBean()
			modifyDriverGridBean.type = itemGridTitle[i]
			// Each title maps to one picHashMap key; a title with no stored photo gets a null
			// picPath.
			when (modifyDriverGridBean.type) {
				"身份证人像面" -> {
					modifyDriverGridBean.picPath =
						picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG]
				}
				"身份证国徽面" -> {
					modifyDriverGridBean.picPath =
						picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI]
				}
				"驾驶证正面" -> {
					modifyDriverGridBean.picPath = picHashMap[CAMERA_RESULT_CODE_JIASHIZHENG]
				}
				"危驶证" -> {
					modifyDriverGridBean.picPath = picHashMap[CAMERA_RESULT_CODE_WEI_SHI_ZHENG]
				}
				"押运员证" -> {
					modifyDriverGridBean.picPath =
						picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG]
				}
				"从业资格证" -> {
					modifyDriverGridBean.picPath =
						picHashMap[CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG]
				}
				"司机银行卡正面" -> {
					modifyDriverGridBean.picPath = picHashMap[CAMERA_RESULT_CODE_YINHANGKA]
				}
			}
			// canDel is only assigned in "update" mode and only for the three listed roles;
			// otherwise the bean keeps its own default.
			if (getOperateType == "update") {// 修改时根据角色的审核状态判断图片是否可以删除
				when (getRole) {
					"siji" -> {
						// An examine code of 2 makes the photos undeletable; any other code allows
						// deletion.
						modifyDriverGridBean.canDel = siJiExamineCode != 2
					}
					"yayunyuan" -> {
						modifyDriverGridBean.canDel = yaYunYuanExamineCode != 2
					}
					"chengyunshang" -> {// 承运商按司机的审核状态判断
						modifyDriverGridBean.canDel = siJiExamineCode != 2
					}
				}
			}
			gridList.add(modifyDriverGridBean)
		}
		mGridAdapter.notifyDataSetChanged()
	}

	/**
	 * 切换身份类型，驾驶证号，驾驶证开始日期，驾驶证结束日期等等信息的显示
	 */
	private fun changeShenFenList(isFirstInit: Boolean) {
		// isFirstInit only controls the default 自有/外部 text (and, for 气体, the ziyou/waibu row); the
		// remaining labels and visibilities are reapplied on every call.
		when(getSelectedShenFen){
			"气体"->{
				if (isFirstInit) {
					findViewById<TextView>(R.id.tv_leixing).text = "自有"
					findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility = View.VISIBLE// 员工编码

					// This row is only updated on first init, so later role changes under 气体 do
					// not show or hide it again.
					if (!isSiJiChecked && isYaYunYuanChecked) {// 只选择了押运员则隐藏自有或外部
						findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility = View.GONE
					} else {
						findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility = View.VISIBLE
					}
				}
				// This must run after the default text is written above, because it reads the
				// current 自有/外部 value back from the TextView.
				changeLeiXingList(findViewById<TextView>(R.id.tv_leixing).text.toString().trim())

				// 气体 reuses the 危驶证 block's views for 资格证 labels; 化工 and 化肥 write the 危驶证 labels
				// back.
				findViewById<TextView>(R.id.tv_title_weishizheng_or_congye_zige).text = "资格证信息"
				findViewById<TextView>(R.id.tv_desc_weishizheng_hao_or_zigezheng_hao).text = "资格证号"
				findViewById<TextView>(R.id.tv_desc_weishizheng_kaishi_or_zigezheng_kaishi).text = "资格证有效期开始日期"
				findViewById<TextView>(R.id.tv_desc_weishizheng_jieshu_or_xingshizheng_jieshu).text = "资格证有效期结束日期"

				findViewById<LinearLayout>(R.id.ll_input_jiashizheng_fazheng_jiguan).visibility = View.GONE// 驾驶证的发证机关
				findViewById<LinearLayout>(R.id.ll_huagong_select_siji_and_yayunyuan).visibility = View.VISIBLE// 选择司机和押运员

				findViewById<LinearLayout>(R.id.ll_root_jiben_xinxi).visibility = View.VISIBLE// 基本信息显示
				findViewById<LinearLayout>(R.id.ll_is_geti).visibility = View.GONE// 是否是个体隐藏
				// With neither role checked, no branch matches and the role-dependent sections
				// keep their previous visibility.
				when {
					!isSiJiChecked && isYaYunYuanChecked -> {// 只选择了押运员则只显示基本信息和押运员证信息
						findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.GONE
					}
					isSiJiChecked && !isYaYunYuanChecked -> {// 只选择了司机则显示司机相关信息
						findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.GONE
					}
					isSiJiChecked && isYaYunYuanChecked -> {// 选择了司机和押运员则显示两者的信息
						findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.GONE
					}
				}
			}
			"化工"->{
				if (isFirstInit) {
					findViewById<TextView>(R.id.tv_leixing).text = "外部"
				}
				findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility = View.GONE// 员工编码
				findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility = View.GONE// 自有或外部

				findViewById<TextView>(R.id.tv_title_weishizheng_or_congye_zige).text = "危驶证信息"
				findViewById<TextView>(R.id.tv_desc_weishizheng_hao_or_zigezheng_hao).text = "危驶证号"
				findViewById<TextView>(R.id.tv_desc_weishizheng_kaishi_or_zigezheng_kaishi).text = "危驶证有效期开始日期"
				findViewById<TextView>(R.id.tv_desc_weishizheng_jieshu_or_xingshizheng_jieshu).text = "危驶证有效期结束日期"

				findViewById<LinearLayout>(R.id.ll_input_jiashizheng_fazheng_jiguan).visibility = View.VISIBLE// 驾驶证的发证机关
				findViewById<LinearLayout>(R.id.ll_huagong_select_siji_and_yayunyuan).visibility = View.VISIBLE// 选择司机和押运员

				findViewById<LinearLayout>(R.id.ll_root_jiben_xinxi).visibility = View.VISIBLE// 基本信息显示
				findViewById<LinearLayout>(R.id.ll_is_geti).visibility = View.GONE// 是否是个体隐藏
				// Same role rules as 气体: only 押运员 shows the 押运员 block without the driver blocks;
				// 银行卡, 资格证 and 优势区域 stay hidden in every case.
				when {
					!isSiJiChecked && isYaYunYuanChecked -> {// 只选择了押运员则只显示基本信息和押运员证信息
						findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.GONE
					}
					isSiJiChecked && !isYaYunYuanChecked -> {// 只选择了司机则显示司机相关信息
						findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.GONE
					}
					isSiJiChecked && isYaYunYuanChecked -> {// 选择了司机和押运员则显示两者的信息
						findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.GONE
					}
				}
			}
			"化肥"->{
				// 化工 and 化肥 default to "外部" on first init and hide the 自有/外部 row, so the user
				// cannot change it under these types.
				if (isFirstInit) {
					findViewById<TextView>(R.id.tv_leixing).text = "外部"
				}
				findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility = View.GONE// 员工编码
				findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility = View.GONE// 自有或外部

				findViewById<TextView>(R.id.tv_title_weishizheng_or_congye_zige).text = "危驶证信息"
				findViewById<TextView>(R.id.tv_desc_weishizheng_hao_or_zigezheng_hao).text = "危驶证号"
				findViewById<TextView>(R.id.tv_desc_weishizheng_kaishi_or_zigezheng_kaishi).text = "危驶证有效期开始日期"
				findViewById<TextView>(R.id.tv_desc_weishizheng_jieshu_or_xingshizheng_jieshu).text = "危驶证有效期结束日期"

				findViewById<LinearLayout>(R.id.ll_input_jiashizheng_fazheng_jiguan).visibility = View.VISIBLE// 驾驶证的发证机关
				// 化肥 hides the role selector and sets every section without reading the role
				// flags.
				findViewById<LinearLayout>(R.id.ll_huagong_select_siji_and_yayunyuan).visibility = View.GONE// 选择司机和押运员

				findViewById<LinearLayout>(R.id.ll_root_jiben_xinxi).visibility = View.VISIBLE// 基本信息显示
				// Only the 化肥 branch touches this row; switching to another type leaves it as it
				// was.
				findViewById<LinearLayout>(R.id.ll_shenfen_leixing).visibility = View.VISIBLE// 身份证信息-身份类型显示
				findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.VISIBLE
				findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.VISIBLE// 驾驶证信息显示
				findViewById<LinearLayout>(R.id.ll_is_geti).visibility = View.VISIBLE// 是否是个体显示
				findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.GONE
				findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.VISIBLE
				findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.VISIBLE
				findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.VISIBLE
				findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.GONE
			}
		}
	}
}
