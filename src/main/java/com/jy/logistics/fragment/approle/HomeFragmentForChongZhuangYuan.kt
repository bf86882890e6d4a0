/*
 * Builds a fixed home screen of eight tiles in a two-column grid and opens a different screen
 * depending on which tile is tapped. Positions 0 to 3 open one of two activities and pass a
 * businessType and pageTitle, while positions 4 to 7 open AgreementActivity with a title and a
 * report URL that carries the stored organizeId. The back row is shown only when newInstance was
 * given "activity". Views are reached through mRootView, which init and its helpers dereference
 * with !!.
 */
package com.jy.logistics.fragment.approle

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.activity.AgreementActivity
import com.jy.logistics.activity.chongzhuangyuan.CheLiangChongZhuangMainActivity
import com.jy.logistics.activity.chongzhuangyuan.CheLiangJiaoHaoMainActivity
import com.jy.logistics.adapter.chongzhuangyuan.ChongZhuangYuanHomeAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.contract.HomeFragmentForChongZhuangYuanContract
import com.jy.logistics.presenter.HomeFragmentForChongZhuangYuanPresenter
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import kotlinx.android.synthetic.main.fragment_chongzhuangyuan_home.view.*

/**
 * Describe: 充装员APP 首页面
 */
class HomeFragmentForChongZhuangYuan : BaseMvpFragment<HomeFragmentForChongZhuangYuanPresenter>(), HomeFragmentForChongZhuangYuanContract.View, BaseQuickAdapter.OnItemClickListener {

    companion object {
        /**
         * Stores the caller's type under "type". setLeftBack reads it back through
         * requireArguments, which throws if no arguments were set, so the fragment is meant to be
         * created through this factory.
         */
        fun newInstance(type:String): HomeFragmentForChongZhuangYuan {
            val args = Bundle()
            val fragment = HomeFragmentForChongZhuangYuan()
            args.putString("type",type)//type的值为"activity"时，说明从其他页面进入该界面，此时需要左上角返回键；
            fragment.arguments = args
            return fragment
        }
    }

    // A fresh presenter is returned. No presenter method is called in this file.
    override fun initPresenter(): HomeFragmentForChongZhuangYuanPresenter {
        return HomeFragmentForChongZhuangYuanPresenter()
    }

    // The back button is set up first and then the grid. Neither step needs data from the
    // presenter.
    override fun init(savedInstanceState: Bundle?) {
        setLeftBack()
        initRv()
    }

    private fun initRv() {
        // onItemClick switches on the position and never reads these strings, so they only set the
        // tile count. Adding a tile needs both a new entry here and a matching branch in
        // onItemClick.
        var data = mutableListOf("0","1","2","3","4","5","6","7 ") as List<String>
        // With two columns, the eight tiles fill four rows.
        mRootView!!.rv_list.layoutManager = GridLayoutManager(context,2)
        var adapter = ChongZhuangYuanHomeAdapter(data)
        mRootView!!.rv_list.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    private fun setLeftBack() {
        // Calling equals on the literal keeps this null-safe. A null or any other type value falls
        // to GONE.
        if ("activity".equals(requireArguments().getString("type"))){
            mRootView!!.left_ll.visibility = View.VISIBLE
        }else{
            mRootView!!.left_ll.visibility = View.GONE
        }

        // The listener is attached even when the row is GONE, but a gone view receives no taps.
        // Finishing the host activity closes this screen.
        mRootView!!.left_ll.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_chongzhuangyuan_home
    }

    // The grid is fixed, so there is nothing to page.
    override fun loadMore() {

    }

    // There is no remote data to reload here.
    override fun refreshData() {

    }

    /**
     * RV的ITEM 点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The branches are keyed on the tile position. For example, a tap on position 1 opens
        // CheLiangJiaoHaoMainActivity with businessType "2".
        when(position){
            0 ->{//车辆叫号
                var bundle : Bundle = Bundle()
                // The two call screens share an activity and differ only by businessType: "1" for
                // position 0 and "2" for position 1.
                bundle.putString("businessType","1") //用户点击进来的业务类型
                bundle.putString("pageTitle","车辆叫号")
                RxActivityTool.skipActivity(context,CheLiangJiaoHaoMainActivity::class.java,bundle)
            }
            1 ->{//卸车叫号
                var bundle : Bundle = Bundle()
                bundle.putString("businessType","2")
                bundle.putString("pageTitle","卸车叫号")
                RxActivityTool.skipActivity(context,CheLiangJiaoHaoMainActivity::class.java,bundle)
            }
            2 ->{//车辆充装
                var bundle : Bundle = Bundle()
                // The two filling screens work the same way: position 2 passes "1" and position 3
                // passes "2" to CheLiangChongZhuangMainActivity.
                bundle.putString("businessType","1")
                bundle.putString("pageTitle","车辆充装")
                RxActivityTool.skipActivity(context,CheLiangChongZhuangMainActivity::class.java,bundle)


            }
            3 ->{//采购卸车
                var bundle : Bundle = Bundle()
                bundle.putString("businessType","2")
                bundle.putString("pageTitle","采购卸车")
                RxActivityTool.skipActivity(context,CheLiangChongZhuangMainActivity::class.java,bundle)
            }
            4 ->{//提货计划
                var bundle = Bundle()
                bundle.putString("title", "提货计划");
                // organizeId is read from shared preferences at tap time, so a newly stored
                // organization is used without recreating the fragment. It is joined onto the URL
                // by plain concatenation.
                bundle.putString("url", "http://reports.example:18080/WebReport/decision/view/report?viewlet=demo56%252Fentrance_guard_shipping_count.cpt&ref_t=design&op=h5&baseOrganize="+ RxSPTool.getString(context, "organizeId"));
                RxActivityTool.skipActivity(context, AgreementActivity::class.java, bundle);
            }
            5 ->{//卸货计划
                var bundle = Bundle()
                bundle.putString("title", "卸货计划");
                // This report takes the organization under the parameter org rather than
                // baseOrganize.
                bundle.putString("url", "http://reports.example:18080/WebReport/decision/view/report?viewlet=demo56%252Fwl%252F%25E5%258C%2596%25E5%25B7%25A5%25E9%2587%2587%25E8%25B4%25AD%25E6%258A%25A5%25E8%25A1%25A8%252F%25E5%258C%2596%25E5%25B7%25A5-%25E5%258D%25B8%25E8%25BD%25A6%25E8%25AE%25A1%25E5%2588%2592.cpt&ref_t=design&op=h5&ref_c=562760d2-7423-4f0e-a969-3c1dc98b2d67&org="+ RxSPTool.getString(context, "organizeId"));
                RxActivityTool.skipActivity(context, AgreementActivity::class.java, bundle);
            }
            6 ->{//充装报表
                var bundle = Bundle()
                bundle.putString("title", "充装报表");
                // This report also appends the stored userId as userID after the organization.
                bundle.putString("url", "http://reports.example:18080/WebReport/decision/view/report?viewlet=demo56%252Fwl%252F%25E5%258C%2596%25E5%25B7%25A5%25E5%2585%2585%25E8%25A3%2585%25E6%258A%25A5%25E8%25A1%25A8%252F%25E5%2585%2585%25E8%25A3%2585%25E6%258A%25A5%25E8%25A1%25A8.cpt&op=h5&org="+ RxSPTool.getString(context, "organizeId")+"&userID="+RxSPTool.getString(context, "userId"));
                RxActivityTool.skipActivity(context, AgreementActivity::class.java, bundle);
            }
            7 ->{//采购报表
                var bundle = Bundle()
                bundle.putString("title", "采购报表");
                bundle.putString("url", "http://reports.example:18080/WebReport/decision/view/report?viewlet=demo56%252Fwl%252F%25E5%258C%2596%25E5%25B7%25A5%25E9%2587%2587%25E8%25B4%25AD%25E6%258A%25A5%25E8%25A1%25A8%252F%25E5%258C%2596%25E5%25B7%25A5-%25E9%2587%2587%25E8%25B4%25AD%25E6%258A%25A5%25E8%25A1%25A8.cpt&ref_t=design&op=h5&ref_c=562760d2-7423-4f0e-a969-3c1dc98b2d67&org="+ RxSPTool.getString(context, "organizeId"));
                RxActivityTool.skipActivity(context, AgreementActivity::class.java, bundle);
            }
            else -> {

            }
        }
    }
}
