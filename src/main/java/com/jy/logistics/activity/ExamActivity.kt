/*
 * Runs a timed exam: loads a paper's questions, shows one question at a time with its options,
 * records the student's picks and submits them. The presenter delivers the questions to setDetail,
 * which fills details, shows currentIndex and starts a one-second Timer that counts yyTime. The
 * previous and next buttons and the answer-card grid in the drawer all go through changeQuestion,
 * which refills the shared answers list from the current question's options. Answers are kept in
 * each Record's studentAnswer, so submission sends the whole details list along with the elapsed
 * seconds.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.jy.logistics.R
import com.jy.logistics.adapter.ExamDetailAdapter
import com.jy.logistics.adapter.ExamDetailCardAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ExamDetailBean
import com.jy.logistics.contract.ExamActivityContract
import com.jy.logistics.presenter.ExamActivityPresenter
import com.jy.logistics.util.GsonBinder
import com.jy.logistics.util.toast.EToastUtils

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_exam.*

class ExamActivity : BaseMvpActivity<ExamActivityPresenter>(), ExamActivityContract.View {

    private val details = mutableListOf<ExamDetailBean.Record>()
    private var itemAdapter: ExamDetailAdapter? = null
    private var currentIndex = 0
    private var cardAdapter: ExamDetailCardAdapter? = null
    // Options of the question on screen only; changeQuestion rebuilds it each time the question
    // changes.
    private val answers = mutableListOf<ExamDetailBean.answerBean>()
    var yyTime: Long = 0L//已用总时间(秒)
    var timerTask: TimerTask? = null
    var timer: Timer? = null

    override fun initPresenter(): ExamActivityPresenter = ExamActivityPresenter()

    override fun getLayout(): Int = R.layout.activity_exam

    override fun getTitleStr(): String = "考试"

    override fun init(savedInstanceState: Bundle?) {
        val paperId = intent.getStringExtra("paperId")

        right_tv.visibility = View.VISIBLE
        right_tv.text = "交卷"

        right_tv.setOnClickListener {
            // Sends the elapsed seconds, the paper id and every question with whatever
            // studentAnswer it holds, answered or not.
            mPresenter!!.submit(yyTime, paperId, details)
        }

        if (itemAdapter == null) {
            // The cast keeps the same list object, so the adapter sees the answers that
            // changeQuestion refills once notifyDataSetChanged runs.
            itemAdapter = ExamDetailAdapter(R.layout.item_choose, answers as MutableList<ExamDetailBean.answerBean?>)
            val manager = LinearLayoutManager(this)
            rv_answer.layoutManager = manager
            rv_answer.adapter = itemAdapter
            rv_answer.setHasFixedSize(true)
            rv_answer.isNestedScrollingEnabled = false

            itemAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (details[currentIndex].questionType == 1) {
                    //单选

                    //取消上一个
                    for (i in 0 until rv_answer.childCount){
                        // Clears the first selected row among the views currently attached to
                        // rv_answer, so only one option appears chosen.
                        val curView = rv_answer.getChildAt(i)
                        if (curView.isSelected){
                            curView.isSelected = false
                            break
                        }
                    }
                    view.isSelected = true
                    // Single choice overwrites the stored answer with the tapped option's label.
                    details[currentIndex].studentAnswer = answers[position].label

                } else if (details[currentIndex].questionType == 2) {
                    //多选

                    view.isSelected = !view.isSelected
                    if (view.isSelected) {
                        // Multiple choice keeps the labels as a comma-terminated string in tap
                        // order: picking A then C gives "A,C,", and unpicking A removes "A," to
                        // leave "C,".
                        details[currentIndex].studentAnswer += answers[position].label + ","
                    } else {
                        details[currentIndex].studentAnswer =
                            details[currentIndex].studentAnswer.replace(
                                answers[position].label + ",",
                                ""
                            )
                    }
                }
            }
        }

        if (cardAdapter == null) {
            cardAdapter = ExamDetailCardAdapter(R.layout.item_exam_card, details as MutableList<ExamDetailBean.Record?>)
            // The answer card shows question numbers in five columns.
            val manager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
            numList.layoutManager = manager
            numList.adapter = cardAdapter
            numList.setHasFixedSize(true)
            numList.isNestedScrollingEnabled = false


            cardAdapter!!.setOnItemClickListener { adapter, view, position ->
                currentIndex = position
                changeQuestion(position)
                drawerLayout.closeDrawer(GravityCompat.START)
            }
        }

        stBtn.setOnClickListener {
            // Below zero the index is clamped back to 0 and the view is left unchanged; otherwise
            // the earlier question is shown.
            currentIndex--
            if (currentIndex < 0) {
                currentIndex = 0
            } else {
                changeQuestion(currentIndex)
            }
        }

        xtBtn.setOnClickListener {
            // Past the last question the index is clamped to details.size - 1 without redrawing.
            currentIndex++
            if (currentIndex > details.size - 1) {
                currentIndex = details.size - 1
            } else {
                changeQuestion(currentIndex)
            }
        }

        dtkBtn.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }
        mPresenter!!.getDetail(paperId)
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    /**
     * 考题
     */
    override fun setDetail(records: MutableList<ExamDetailBean.Record>?) {
        // Replaces any earlier questions; on the first load currentIndex is 0, so the first
        // question is shown.
        details.clear()
        details.addAll(records!!)
        cardAdapter!!.notifyDataSetChanged()

        changeQuestion(currentIndex)

        // TimerTask runs on the Timer's background thread, so the counter and the label are
        // updated inside runOnUiThread.
        timerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    yyTime++
                    showYYTime()
                }
            }
        }
        timer = Timer()
        // No initial delay, then one tick every 1000 ms, so yyTime counts seconds from when the
        // questions arrive.
        timer!!.schedule(timerTask, 0, 1000)
    }

    override fun setSuccess(value: String?) {
        // Only the exact string "0.0" shows the success toast and closes the screen; any other
        // value shows the failure toast and stays on the exam. A null value throws from !!.
        if (value!! == "0.0") {
            EToastUtils.show("考试通关啦!!!!")
            finish()
        } else {
            EToastUtils.show("考试过不了啦!!!!")
        }
    }

    /**
     * 切换到指定题目
     */
    private fun changeQuestion(index: Int) {
        //设置选中状态
        cardAdapter!!.setSelectPos(index)
        tv_num.setText(details[index].sort.toString())
        tv_type.text = details[index].questionTypeName
        tv_score.text = "分数：" + details[index].mark
        // Strips only literal <p> and </p> tags from the question text; any other markup is shown
        // as it is.
        tv_content.text = details[index].content.replace("<p>","").replace("</p>","")

        answers.clear()
        // options holds JSON that GsonBinder turns into answerBean rows.
        answers.addAll(GsonBinder.toList(details[index].options,ExamDetailBean.answerBean::class.java))

        // An empty string replaces null so the += and replace calls on studentAnswer and the
        // adapter's setAnswer get a non-null value.
        if (details[index].studentAnswer == null) {
            details[index].studentAnswer = ""
        }
        itemAdapter!!.setAnswer(details[index].studentAnswer)
        itemAdapter!!.notifyDataSetChanged()

        // Previous is disabled on the first question and next on the last.
        stBtn.isEnabled = index != 0
        xtBtn.isEnabled = index != details.size - 1
    }

    fun showYYTime() {

        // Hours wrap at 24; for example, yyTime 3725 gives hh 1, mm 2 and ss 5, shown as
        // "01:02:05".
        val hh = yyTime / 3600 % 24
        val mm = yyTime / 60 % 60
        val ss = yyTime % 60

        // Values below 10 get a leading zero so each field has two digits.
        val strHH = if (hh < 10) "0$hh" else "" + hh//时
        val strMM = if (mm < 10) "0$mm" else "" + mm//分
        val strSS = if (ss < 10) "0$ss" else "" + ss//秒
        tv_time.text = "$strHH:$strMM:$strSS"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the task and the timer stops ticks from touching views after the activity is
        // destroyed.
        if (null != timerTask) {
            timerTask!!.cancel()
        }
        if (null != timer) {
            timer!!.cancel()
        }
    }

    override fun onBackPressed() {
        // Back first closes an open answer-card drawer and only leaves the screen once the drawer
        // is closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
}
