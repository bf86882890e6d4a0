/*
 * Shows the user agreement and privacy policy consent prompt and records the choice in shared
 * preferences under the "agree" key. Confirm stores true, notifies the OnSureClickListener and
 * closes; exit stores false, calls RxActivityTool.AppExit and closes. The body text is built from
 * spans so the two bracketed titles are blue and tappable. Each title opens AgreementActivity with
 * a title and a URL taken from AppConstant.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.jy.logistics.R
import com.jy.logistics.activity.AgreementActivity
import com.jy.logistics.base.AppConstant
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

class PrivateDialog(
    context: Context,
    val onSureClickListener: OnSureClickListener
) : Dialog(context, R.style.dialog_style) {

    /**
     * Called only after "agree" has been written as true, just before the dialog dismisses.
     */
    interface OnSureClickListener {
        fun sureClickListener()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: View = View.inflate(context, R.layout.dialog_private, null)
        val tvContent: TextView = view.findViewById(com.jy.hypt.R.id.tv_content)
        val tvExit: TextView = view.findViewById(R.id.tv_exit)
        val tvSure: TextView = view.findViewById(com.jy.hypt.R.id.tv_sure)

        tvExit.setOnClickListener {
            RxActivityTool.AppExit(context)
            RxSPTool.putBoolean(context, "agree", false)
            dismiss()
        }

        tvSure.setOnClickListener {
            // The flag is written before the listener runs, so the listener can already read true.
            RxSPTool.putBoolean(context, "agree", true)
            onSureClickListener.sureClickListener()
            dismiss()
        }
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans set
        // below.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        val spStart = SpannableStringBuilder("依据最新法律要求，我们更新了 ")
        val spService = SpannableStringBuilder("《用户协议》")
        val spAnd = SpannableStringBuilder("和")
        val spPrivate = SpannableStringBuilder("《隐私政策》")
        val spContent = SpannableStringBuilder("，请您务必审慎阅读、充分理解相关条款内容，并确定了解我们对您个人信息的处理规则。\n 点击同意即代表您已阅读并理解以上政策，您可立即开始使用我们的产品和服务；如果您点击不同意，将无法使用我们提供的服务。\n 我们将尽全力保护您的个人信息和合法权益，再次感谢您对本产品的信任！ （点击《服务协议》和 《隐私条款》，打开服务协议和隐私条款内容页面）")


        val proteclService: ForegroundColorSpan =
            ForegroundColorSpan(Color.parseColor("#0052D9"))

        // Each span range covers only its own piece's text, for example 0 to 6 for the
        // six-character user agreement title. EXCLUSIVE_EXCLUSIVE keeps text appended next to it
        // out of the span.
        spService.setSpan(proteclService, 0, spService.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickService: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val bundle = Bundle()
                bundle.putString("title", "《用户协议》")
                bundle.putString("url", AppConstant.ServiceAgreeUrl)
                RxActivityTool.skipActivity(context, AgreementActivity::class.java, bundle)
            }
        }
        spService.setSpan(clickService, 0, spService.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A new span with the same colour is created because one span object can hold only one
        // range in a Spannable, and both titles end up in spStart.
        spPrivate.setSpan(ForegroundColorSpan(proteclService.foregroundColor), 0, spPrivate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickPrivate: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val bundle = Bundle()
                bundle.putString("title", "《隐私政策》")
                bundle.putString("url", AppConstant.PrivateAgreeUrl)
                RxActivityTool.skipActivity(context, AgreementActivity::class.java, bundle)
            }
        }
        spPrivate.setSpan(clickPrivate, 0, spPrivate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Appending copies each piece's spans into spStart at shifted offsets, so the colours and
        // links keep covering just the two titles in the joined text.
        spStart.append(spService).append(spAnd).append(spPrivate).append(spContent)

        tvContent.text = spStart
        setContentView(view)
        // Only outside taps are blocked; cancelable is left unchanged, so the back key can still
        // close the dialog without writing the flag or calling the listener.
        setCanceledOnTouchOutside(false)
    }

}
