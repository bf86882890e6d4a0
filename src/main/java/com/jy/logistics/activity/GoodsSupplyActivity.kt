/*
 * Hosts three GoodsSupplyFragment pages under a tab bar, plus a search box and a collapsible
 * filter panel. Each picker, radio button or search tap writes into one shared SearchData object,
 * and many of them post RefreshGoods on RxBus so listeners reload. Fragments read the current
 * filter through getSearchData and report their counts back through setTitle. The address picker
 * reads three index-aligned lists in AppConstant, which initJsonData fills once on a worker thread
 * that mHandler starts when it receives MSG_LOAD_DATA.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.ProvinceCityAreaBean
import com.jy.logistics.bean.SearchData
import com.jy.logistics.contract.GoodsSupplyActivityContract
import com.jy.logistics.fragment.GoodsSupplyFragment
import com.jy.logistics.msg.RefreshGoods
import com.jy.logistics.presenter.GoodsSupplyActivityPresenter
import com.jy.logistics.util.GsonBinder
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.widget.view.MyViewPager
import com.vondear.rxtool.RxTimeTool
import kotlinx.android.synthetic.main.activity_goodssupply.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class GoodsSupplyActivity : BaseMvpActivity<GoodsSupplyActivityPresenter>(), GoodsSupplyActivityContract.View {
    /**
     * Message codes for mHandler; MSG_LOAD_DATA starts parsing, and MSG_LOAD_SUCCESS is sent by
     * initJsonData when it finishes.
     */
    val MSG_LOAD_DATA = 0x0001
    val MSG_LOAD_SUCCESS = 0x0002
    val MSG_LOAD_FAILED = 0x0003

    /**
     * Kept so that mHandler starts at most one parsing thread; it is never reset to null.
     */
    private var thread: Thread? = null//地区数据解析线程
    private var fragmentList =ArrayList<BaseFragment>()
    /**
     * Tab labels in page order; setTitle adds a count suffix to these base strings.
     */
    private var tabStrs=arrayOf("未报价","已报价","已完成")
    /**
     * The current filter; the clear button replaces the whole object, so callers should fetch it
     * through getSearchData each time rather than keep a reference.
     */
    private var searchData=SearchData()

    override fun initPresenter(): GoodsSupplyActivityPresenter {
        return GoodsSupplyActivityPresenter()
    }

    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun getTitleStr(): String {
        return "货源抢单"
    }

    override fun getLayout(): Int {
        return R.layout.activity_goodssupply
    }

    override fun init(savedInstanceState: Bundle?) {
        // The search box takes focus only when the intent carries extras.
        intent.extras?.let {
            et_search.requestFocus()
        }


        tab_layout.setupWithViewPager(view_pager)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[0]),true)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[1]),false)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[2]),false)

        // Types are created as 0, 2, 1, so page 1 ("已报价") holds type 2 and page 2 ("已完成") holds
        // type 1; setTitle relies on this mapping.
        fragmentList.add(GoodsSupplyFragment.newInstance(0))
        fragmentList.add(GoodsSupplyFragment.newInstance(2))
        fragmentList.add(GoodsSupplyFragment.newInstance(1))

        view_pager.adapter= MyViewPager(supportFragmentManager,fragmentList,tabStrs)

        // With only three pages, a limit of 3 keeps every fragment alive when the user switches
        // tabs.
        view_pager.offscreenPageLimit=3//预加载页面数量
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The success-mark radio group and its label are shown only on page 2, which holds
            // fragment type 1.
            override fun onPageSelected(position: Int) {
                if(position==2){
                    rg.visibility=View.VISIBLE
                    tv_isrg.visibility=View.VISIBLE
                }else{
                    rg.visibility=View.GONE
                    tv_isrg.visibility=View.GONE
                }
            }
        })

        // Origin and destination share one picker; showPickerView picks the SearchData field from
        // the TextView's id.
        ll_fahuo.setOnClickListener {
            showPickerView(tv_start)
        }
        ll_shouhuo.setOnClickListener {
            showPickerView(tv_end)
        }

        // Each date TextView passes itself in, and showTimePicker maps its id to one of four date
        // fields.
        tv_tihuo_start.setOnClickListener {
            showTimePicker(tv_tihuo_start)
        }
        tv_tihuo_end.setOnClickListener {
            showTimePicker(tv_tihuo_end)
        }

        tv_daohuo_start.setOnClickListener {
            showTimePicker(tv_daohuo_start)
        }
        tv_daohuo_end.setOnClickListener {
            showTimePicker(tv_daohuo_end)
        }
        //组织选择
        tv_organize.setOnClickListener {
            showOptionsSelect("选择组织")
        }
        //取消按钮
        tv_cancel.setOnClickListener{
            ll_more.visibility= View.GONE
        }
        //确定按钮
        tv_sure.setOnClickListener {
            // No copying happens here, because the dates, organization and radio choice were
            // written to searchData when they were picked; only the panel is closed and a reload
            // posted.
            ll_more.visibility= View.GONE
            RxBus.getDefault().post(RefreshGoods())
        }
        //更多
        ll_gengduo.setOnClickListener {
            ll_more.visibility= if(ll_more.visibility==View.VISIBLE) View.GONE else View.VISIBLE
        }
        //搜索
        tv_search.setOnClickListener {
            // The keyword reaches searchData only on this tap, not while the user types.
            searchData.searchStr=et_search.text.toString().trim()
            RxBus.getDefault().post(RefreshGoods())
        }

        //拦截点击，不做处理
        ll_more.setOnClickListener{

        }

        //清空
        ll_clear.setOnClickListener{
            // Resets every label to its placeholder text. Checking rb_all may set successMark on
            // the old object, which is then discarded for a fresh SearchData with default values.
            et_search.setText("")
            tv_start.text="发货地"
            tv_end.text="收货地"
            tv_tihuo_start.text="开始日期"
            tv_tihuo_end.text="结束日期"
            tv_daohuo_start.text="开始日期"
            tv_daohuo_end.text="结束日期"
            tv_organize.text=""
            rb_all.isChecked=true
            searchData=SearchData()
            RxBus.getDefault().post(RefreshGoods())
        }
        // Runs before the listener below is attached, so it does not touch searchData.
        rb_all.isChecked=true
        // Maps the choice to successMark: "" for all, "0" for rb_no, "1" for rb_yes; no reload is
        // posted until the confirm button is tapped.
        rg.setOnCheckedChangeListener{ group, checkedId ->
            when(checkedId){
                R.id.rb_all->{
                    searchData.successMark=""
                }
                R.id.rb_no->{
                    searchData.successMark="0"
                }
                R.id.rb_yes->{
                    searchData.successMark="1"
                }
            }
        }


    }

    /**
     * 组织选择
     */
    private fun showOptionsSelect(title:String) {
        // Rebuilt on every call from AppConstant.organizeBean, so the picker index options1 maps
        // straight back to the same position in this list.
        var options=ArrayList<OptionsBaseBean>()
        AppConstant.organizeBean.organizeList.forEach {
            var optionsBaseBean=OptionsBaseBean()
            optionsBaseBean.item=it.fullName
            optionsBaseBean.id=it.id
            options.add(optionsBaseBean)
        }
        val pvOptions = OptionsPickerBuilder(this, object :
                OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {        //返回的分别是三个级别的选中位置
                tv_organize.text=options[options1].item
                searchData.orgId=options[options1].id
            }
        })
                .setTitleText(title)
                .build<OptionsBaseBean>()
        pvOptions.setPicker(options)
        pvOptions.show()
    }

    private fun showTimePicker(tv:TextView){
        val pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {        //时间选择后回调
                // Only year, month and day are shown by setType, so the text is always
                // day-precision "yyyy-MM-dd".
                tv.text=RxTimeTool.date2String(date,SimpleDateFormat("yyyy-MM-dd"))
                // tihuo views set the upload start and end fields, and daohuo views set the unload
                // start and end fields; this does not post a reload.
                when(tv.id){
                    R.id.tv_daohuo_end->{
                        searchData.unloadEndTime=tv.text.toString().trim()
                    }
                    R.id.tv_daohuo_start->{
                        searchData.unloadStartTime=tv.text.toString().trim()
                    }
                    R.id.tv_tihuo_start->{
                        searchData.uploadStartTime=tv.text.toString().trim()
                    }
                    R.id.tv_tihuo_end->{
                        searchData.uploadEndTime=tv.text.toString().trim()
                    }
                }
            }
        })
                .setTitleText("请选择时间")
                //年月日时分秒 的显示与否
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()

        pvTime.show()
    }

    private fun showPickerView(tv:TextView) {// 弹出选择器
        val pvOptions = OptionsPickerBuilder(this, object :
                OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {        //返回的分别是三个级别的选中位置
                // Each part falls back to "" when its list is empty, so an unloaded data set
                // yields an empty string instead of an index error.
                val tx1 = if (AppConstant.options1Items.size > 0)
                    AppConstant.options1Items[options1]        .pickerViewText
                else
                    ""

                val tx2 = if (AppConstant.options2Items.size > 0 && AppConstant.options2Items[options1].size > 0)
                    AppConstant.options2Items[options1][option2]
                else
                    ""

                val tx3 = if (AppConstant.options2Items.size > 0 && AppConstant.options3Items[options1].size > 0 && AppConstant.options3Items[options1][option2].size > 0)
                    AppConstant.options3Items[options1][option2][options3]
                else
                    ""

                // Parts are joined without separators, and "不限" is dropped. For example, province
                // P with city "不限" gives "P"; P, city C and area "不限" gives "PC".
                var str=tx1+(if (tx2 == "不限") "" else tx2)+(if(tx3=="不限") "" else tx3)

                if(tv.id==R.id.tv_start){
                    searchData.startAdd=str//发货地
                }else{//收货地
                    searchData.endAdd=str
                }
                tv.text=str
                // Unlike the date and organization pickers, an address choice reloads right away.
                RxBus.getDefault().post(RefreshGoods())
            }
        })
                .setTitleText("城市选择")
                .build<Any>()

        // The lists are parallel: options2Items[i] holds the cities of province i, and
        // options3Items[i][j] holds the areas of city j in that province.
        pvOptions.setPicker(AppConstant.options1Items, AppConstant.options2Items, AppConstant.options3Items)
        pvOptions.show()
    }

    /**
     * 解析Json
     */
    fun initJsonData(){
        // Returns at once if the data was already built, because options1Items is filled last.
        if(AppConstant.options1Items.size!=0) return
        var jsonString=MyUtilJava().getJsonFileFromAssets(this,"province.json")
        // Throws if the asset cannot be parsed into a list.
        var myBean: MutableList<ProvinceCityAreaBean> = GsonBinder.toList(jsonString, ProvinceCityAreaBean::class.java)!!
        for(i in 0 until myBean.size){//遍历省份
            val cityTempItems=ArrayList<String>()
            val areaTempItems = ArrayList<ArrayList<String>>()
            // Putting "不限" at index 0 moves the real cities to j+1. The matching "不限" entry in
            // areaTempItems keeps city index j and area list index j aligned for the picker.
            cityTempItems.add("不限")//城市列表首项为"不限"
            //"不限"城市对应的地区列表
            val cityAreaArray = java.util.ArrayList<String>()
            cityAreaArray.add("不限")
            areaTempItems.add(cityAreaArray)

            for(j in 0 until myBean[i].cityList.size){//遍历省下面的城市
                cityTempItems.add(myBean[i].cityList[j].name)//添加城市
                val areaArray = java.util.ArrayList<String>()//该城市的所有地区列表
                areaArray.add("不限")
                areaArray.addAll(myBean[i].cityList[j].area)
                areaTempItems.add(areaArray)//添加该城市所有地区数据
            }

            AppConstant.options2Items.add(cityTempItems)//添加城市数据
            AppConstant.options3Items.add(areaTempItems)
        }
        // Set last, so a non-empty options1Items means the city and area lists are complete.
        AppConstant.options1Items=myBean

        // Called from the worker thread; the message is handled on the thread that owns mHandler's
        // looper.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    /**
     * The no-argument Handler binds to the looper of the thread that built the activity, normally
     * the main thread.
     */
    private val mHandler = object : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA->{
                    // Since thread is never cleared, repeated MSG_LOAD_DATA messages never parse a
                    // second time.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = Thread(Runnable { initJsonData() })
                        thread!!.start()
                    }
                }
                MSG_LOAD_SUCCESS->{
                    Log.i("三级数据解析====","解析成功")
                }
                MSG_LOAD_FAILED->{
                    Log.e("三级数据解析====","解析失败")
                }
            }
        }
    }

    override fun onError(throwable: Throwable) {
    }

    fun getSearchData():SearchData{
        return searchData
    }

    fun hideMore(){
        ll_more.visibility= View.GONE
    }

    /**
     * Maps fragment type to tab: 0 goes to tab 0, 1 to tab 2 and 2 to tab 1. For example,
     * setTitle(2, 5) shows "已报价（5）" on tab 1, and any other type is ignored.
     */
    fun setTitle(type:Int,total:Int){
        when(type){
            0->{
                tab_layout.getTabAt(0)!!.text=tabStrs[0]+"（$total）"
            }
            1->{
                tab_layout.getTabAt(2)!!.text=tabStrs[2]+"（$total）"
            }
            2->{
                tab_layout.getTabAt(1)!!.text=tabStrs[1]+"（$total）"
            }
        }
    }

}
