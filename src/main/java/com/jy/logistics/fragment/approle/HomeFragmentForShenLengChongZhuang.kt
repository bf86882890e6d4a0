/*
 * Shows a two-column grid of three entries, and tapping one opens another screen with a Bundle of
 * extras. newInstance stores a "type" argument, and init reads it first (setLeftBack) to decide
 * whether the back row is shown, then builds the grid (initRv). A presenter is created, but
 * refreshData and loadMore do nothing, so the screen loads no data of its own.
 */
package com.jy.logistics.fragment.approle

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.activity.AgreementActivity
import com.jy.logistics.activity.chongzhuangyuan.CheLiangChongZhuangMainActivity
import com.jy.logistics.activity.chongzhuangyuan.CheLiangJiaoHaoMainActivity
import com.jy.logistics.adapter.chongzhuangyuan.ShenLengChongZhuangYuanHomeAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.contract.HomeFragmentForChongZhuangYuanContract
import com.jy.logistics.presenter.HomeFragmentForChongZhuangYuanPresenter
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

class HomeFragmentForShenLengChongZhuang : BaseMvpFragment<HomeFragmentForChongZhuangYuanPresenter?>(),
    HomeFragmentForChongZhuangYuanContract.View, BaseQuickAdapter.OnItemClickListener
{
     companion object{
         /**
          * The "type" key written here is read through requireArguments in setLeftBack, so
          * creating the fragment any other way and leaving out arguments makes init throw.
          */
         fun newInstance(type: String):HomeFragmentForShenLengChongZhuang{

                val zhuang= HomeFragmentForShenLengChongZhuang()

             val bundle = Bundle()
             bundle.putString("type", type)
             zhuang.arguments = bundle

                return zhuang

         }
     }




    override fun initPresenter(): HomeFragmentForChongZhuangYuanPresenter {

            return HomeFragmentForChongZhuangYuanPresenter()

    }

    override fun refreshData() {

    }

    override fun loadMore() {



    }

    override fun init(savedInstanceState: Bundle?) {
        setLeftBack()
        initRv()
    }

    private fun initRv() {

        // onItemClick switches on position, not on these strings, so any entry added here needs a
        // matching branch there.
        val list= mutableListOf<String>()
            list.add("0")
        list.add("1")
        list.add("2")
        // With a span count of 2, entries 0 and 1 share the first row and entry 2 sits alone on
        // the second.
        mRootView!!.findViewById<RecyclerView>(R.id.rv_list).layoutManager= GridLayoutManager(context,2)
        val adapter= ShenLengChongZhuangYuanHomeAdapter(list)
        mRootView!!.findViewById<RecyclerView>(R.id.rv_list).adapter=adapter

        adapter.setOnItemClickListener(this)
    }


    private fun setLeftBack() {
        // Only the exact value "activity" shows the back row. Any other value, or a missing key
        // (null), hides it.
        if("activity"== requireArguments().getString("type")){

            mRootView!!.findViewById<LinearLayout>(R.id.left_ll).visibility= View.VISIBLE
        }else{
            mRootView!!.findViewById<LinearLayout>(R.id.left_ll).visibility= View.GONE
        }
        // The listener is set in both cases but can only fire while the row is visible, and it
        // finishes the whole host activity.
        mRootView!!.findViewById<LinearLayout>(R.id.left_ll).setOnClickListener {
            requireActivity().finish()
        }
    }


    override fun getLayout(): Int {
        return R.layout.fragment_chongzhuangyuan_home
    }

    // Grid entries: call number, vehicle filling, pickup plan report
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Positions 0 and 1 both pass businessType "1" plus a page title, and position 2 passes a
        // title and a url instead. Any other position opens nothing.
        when(position){
            0->{
                    val bundle=Bundle()
            bundle.putString("businessType","1")
            bundle.putString("pageTitle", "充装叫号")
            RxActivityTool.skipActivity(context,CheLiangJiaoHaoMainActivity::class.java,bundle)
            }

            1->{
                    val bundle=Bundle()
            bundle.putString("businessType","1")
            bundle.putString("pageTitle", "车辆充装")
            RxActivityTool.skipActivity(context,CheLiangChongZhuangMainActivity::class.java,bundle)

            }

            2->{
                val bundle = Bundle()
                bundle.putString("title", "提货计划")
                // organizeId is read from shared preferences at click time and appended to the
                // query as is.
                bundle.putString("url", "http://reports.example:18080/WebReport/decision/view/report?viewlet=reports56%252Fentrance_guard_shipping_count.cpt&ref_t=design&op=h5&baseOrganize=" + RxSPTool.getString(context, "organizeId"))
                RxActivityTool.skipActivity(context, AgreementActivity::class.java, bundle)
            }


        }
    }

}
