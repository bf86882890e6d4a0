/*
 * Turns a local image file into Base64 and posts it, with a recognizer-specific form map, to a
 * Baidu OCR REST endpoint chosen per document type. Each recognizer flattens the fields it needs
 * into one string, mostly joined with "*", and passes it to the single BdOcrDataListener together
 * with an int type code naming the document and side. getAccessToken has to have finished first,
 * because every request URL appends whatever accessToken holds at the moment the request is built.
 * Recognition failures, exceptions and network errors are shown as toasts through EToastUtils and
 * never reach the listener, so callers only ever hear about success.
 */
package com.jy.logistics.util;

import android.util.Log;

import com.jy.logistics.base.AppConstant;
import com.jy.logistics.bean.BDTokenBean;
import com.jy.logistics.bean.BankCardBean;
import com.jy.logistics.bean.BusinessBean;
import com.jy.logistics.bean.CarCardBean;
import com.jy.logistics.bean.DriveCardBean;
import com.jy.logistics.bean.IdCardBean;
import com.jy.logistics.bean.OCRGuanTiBaoGaoBean;
import com.jy.logistics.bean.OCRWeiHuaPinYingYunZhengBean;
import com.jy.logistics.bean.OCRWeiShiZhengBean;
import com.jy.logistics.bean.RoadCardBean;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.net.RxScheduler;
import com.jy.logistics.util.toast.EToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 百度api识别相关
 */

public class BdOcrUtil {

    /**
     * Appended as the access_token query parameter to every OCR URL. It is set only in
     * getAccessToken's onNext, so a recognizer called before that response arrives uses the
     * initial value. Being public, a caller can also assign it directly.
     */
    public String accessToken = "";
    /**
     * Holds the whole token response; only its access token is read in this class.
     */
    private BDTokenBean tokenBean;
    /**
     * Receives every result. The type codes used are 1, 10 or 2 for ID card sides, 3/4 for driving
     * licence, 5/6 for vehicle licence, 7 bank card, 8 road transport certificate, 9 business
     * licence, 10 or 1010 plate, 20 dangerous-goods driver certificate, 21 tank report, 22
     * dangerous-goods operating certificate and 23 escort certificate.
     */
    public BdOcrDataListener listener;

    /**
     * The listener is not null-checked; every returnData call sits inside a try block, so a null
     * listener surfaces as the recognizer's failure toast.
     */
    public BdOcrUtil(BdOcrDataListener listener) {
        this.listener = listener;
    }


    //图片转base64字符串
    public String toBase64(String path){
        // Reads the whole file into memory. If reading fails, the stack trace is printed and this
        // initial value is returned unchanged, so the recognizer still sends its request.
        String base64 = "";
        try {
            byte[] imgData = FileUtil.readFileByBytes(path);
            base64 = Base64Util.encode(imgData);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return base64;
    }

    //获取百度api accessToken
    public void getAccessToken(){
        // Client-credentials grant built from the key and secret in AppConstant.
        Map<String,Object > map = new HashMap<>();
        map.put("grant_type","client_credentials");
        map.put("client_id",AppConstant.BD_API_KEY);
        map.put("client_secret",AppConstant.BD_SECRET_KEY);
        // Asynchronous: the method returns before the token is stored, so a recognizer called
        // immediately afterwards still sees the previous accessToken.
        RetrofitManager.getRetrofitManager().getApiService().getBaiduToken(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<BDTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<BDTokenBean> response) {
                        // A response with no parsable body leaves the previous token and tokenBean
                        // in place.
                        BDTokenBean body = response.body();
                        if (body != null) {
                            tokenBean = body;
                            accessToken = tokenBean.getAccess_token();
                        }
                    }

                    // Errors are ignored, so a failed token request gives no toast and keeps the
                    // old token.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取身份证信息
    public void getIdCardInfo(String path , int side){
        // The image is encoded before side is validated, so an unsupported side still pays for the
        // file read.
        String base64 = toBase64(path);
        Map<String,Object> map = new HashMap<>();
        // Sides 10 and 1 both request the front; the original side value is echoed back to the
        // listener, which is how those two callers are told apart. Any other side returns without
        // a request or a callback.
        switch (side){
            case 10:
            case 1:
                map.put("id_card_side","front");
                break;
            case 2:
                map.put("id_card_side","back");
                break;
            default:
                return;
        }
        map.put("image",base64);
        RetrofitManager.getRetrofitManager().getApiService()
                .getIdCardInfo("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard?access_token=" + accessToken,map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<IdCardBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<IdCardBean> response) {
                        try {
                            IdCardBean bean = response.body();
                            // A count of zero means nothing was recognised. A null body throws
                            // here and lands in the catch below, which shows the same toast.
                            if (bean.getWords_result_num()==0){
                                EToastUtils.show("身份证无法识别，请手动填写相关信息");
                                return;
                            }
                            // side is the captured method parameter, so the parsing branch always
                            // matches the side sent in the request.
                            switch (side){
                                case 10:
                                case 1:
                                    // Only the name field is checked; a missing number, gender or
                                    // address throws inside the concatenation and ends in the
                                    // catch's toast, with no partial result.
                                    if (bean.getWords_result().get姓名() == null){
                                        EToastUtils.show("身份证无法识别，请手动填写相关信息");
                                        return;
                                    }
                                    // Front result: name*ID number*gender*address, four segments.
                                    listener.returnData(side, bean.getWords_result().get姓名().getWords() + "*" + bean.getWords_result().get公民身份号码().getWords() + "*" + bean.getWords_result().get性别().getWords()+ "*" + bean.getWords_result().get住址().getWords());
                                    break;
                                case 2:
                                    if (bean.getWords_result().get签发日期() == null){
                                        EToastUtils.show("身份证无法识别，请手动填写相关信息");
                                        return;
                                    }
                                    String ksrq = "";
                                    // The issue date is passed to time2AnotherTime with yyyyMMdd
                                    // as the source pattern and yyyy-MM-dd as the target, so an
                                    // input like 20150101 is expected. The separator is attached
                                    // only when the date is non-empty.
                                    if (!"".equals(bean.getWords_result().get签发日期().getWords())){
                                        ksrq = MyUtilJava.time2AnotherTime("yyyyMMdd", "yyyy-MM-dd",
                                                bean.getWords_result().get签发日期().getWords()) + "*";
                                    }
                                    // The expiry field is not null-checked; if it is absent, the
                                    // exception is caught below and the toast is shown.
                                    String jzrq = "";
                                    if (!"".equals(bean.getWords_result().get失效日期().getWords())){
                                        jzrq = MyUtilJava.time2AnotherTime("yyyyMMdd", "yyyy-MM-dd",
                                                bean.getWords_result().get失效日期().getWords());
                                    }
                                    // Back result is issue*expiry. If the issue date is empty, its
                                    // "*" is missing too, so the string holds only the expiry and
                                    // the listener cannot split it by position. If both dates are
                                    // empty, an empty string is delivered.
                                    listener.returnData(side, ksrq + jzrq );
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            EToastUtils.show("身份证无法识别，请手动填写相关信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("身份证无法识别，请手动填写相关信息");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取身份证信息，失效日期用time2AnotherTimeFix转换
    public void getIdCardInfoFix(String path , int side){
        // Same request, side mapping, checks and front-side output as getIdCardInfo; changes to
        // one usually need mirroring in the other.
        String base64 = toBase64(path);
        Map<String,Object> map = new HashMap<>();
        switch (side){
            case 10:
            case 1:
                map.put("id_card_side","front");
                break;
            case 2:
                map.put("id_card_side","back");
                break;
            default:
                return;
        }
        map.put("image",base64);
        RetrofitManager.getRetrofitManager().getApiService()
                .getIdCardInfo("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard?access_token=" + accessToken,map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<IdCardBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<IdCardBean> response) {
                        try {
                            IdCardBean bean = response.body();
                            if (bean.getWords_result_num()==0){
                                EToastUtils.show("身份证无法识别，请手动填写相关信息");
                                return;
                            }
                            switch (side){
                                case 10:
                                case 1:
                                    if (bean.getWords_result().get姓名() == null){
                                        EToastUtils.show("身份证无法识别，请手动填写相关信息");
                                        return;
                                    }
                                    listener.returnData(side, bean.getWords_result().get姓名().getWords() + "*" + bean.getWords_result().get公民身份号码().getWords() + "*" + bean.getWords_result().get性别().getWords()+ "*" + bean.getWords_result().get住址().getWords());
                                    break;
                                case 2:
                                    if (bean.getWords_result().get签发日期() == null){
                                        EToastUtils.show("身份证无法识别，请手动填写相关信息");
                                        return;
                                    }
                                    String ksrq = "";
                                    if (!"".equals(bean.getWords_result().get签发日期().getWords())){
                                        ksrq = MyUtilJava.time2AnotherTime("yyyyMMdd", "yyyy-MM-dd",
                                                bean.getWords_result().get签发日期().getWords()) + "*";
                                    }
                                    String jzrq = "";
                                    if (!"".equals(bean.getWords_result().get失效日期().getWords())){
                                        // Only this call differs from getIdCardInfo; the issue
                                        // date above still goes through time2AnotherTime.
                                        jzrq = MyUtilJava.time2AnotherTimeFix("yyyyMMdd", "yyyy-MM-dd",
                                                bean.getWords_result().get失效日期().getWords());
                                    }
                                    listener.returnData(side, ksrq + jzrq );
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            EToastUtils.show("身份证无法识别，请手动填写相关信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("身份证无法识别，请手动填写相关信息");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取驾驶证正反面信息
    public void getDriveCardInfo(String path , int side){
        String base64 = toBase64(path);
        Map<String,Object> map = new HashMap<>();
        // Side 3 is the front and 4 the back; any other value returns with no request and no
        // callback.
        switch (side){
            case 3:
                map.put("driving_license_side","front");
                break;
            case 4:
                map.put("driving_license_side","back");
                break;
            default:
                return;
        }
        map.put("image",base64);
        // Sent as a boolean true in the form map; the front parser below reads the 有效起始日期 and 失效日期
        // fields.
        map.put("unified_valid_period",true);
        RetrofitManager.getRetrofitManager().getApiService()
                .getDriveCardInfo("https://aip.baidubce.com/rest/2.0/ocr/v1/driving_license?access_token=" + accessToken,map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<DriveCardBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<DriveCardBean> response) {
                        try {
                            DriveCardBean bean = response.body();
                            // A null body throws here and is turned into the toast by the catch.
                            if (bean.getWords_result_num()==0){
                                EToastUtils.show("驾驶证无法识别，请手动填写相关信息");
                                return;
                            }
                            if (side == 3){
                                String cszcrq = "";
                                // Each optional date carries its own trailing "*", so an empty
                                // date removes its whole slot from the output rather than leaving
                                // an empty segment.
                                if (!"".equals(bean.getWords_result().get初次领证日期().getWords())){
                                    cszcrq = MyUtilJava.time2AnotherTime("yyyyMMdd", "yyyy-MM-dd",
                                            bean.getWords_result().get初次领证日期().getWords()) + "*";
                                }
                                String jzsjks = "";
                                if (!"".equals(bean.getWords_result().get有效起始日期().getWords())){
                                    jzsjks = MyUtilJava.time2AnotherTime("yyyyMMdd", "yyyy-MM-dd",
                                            bean.getWords_result().get有效起始日期().getWords()) + "*";
                                }
                                String jzsjjs = "";
                                if (!"".equals(bean.getWords_result().get失效日期().getWords())){
                                    // The value 长期 is not parsed; it is replaced by the fixed date
                                    // 2099-12-31.
                                    if ("长期".equals(bean.getWords_result().get失效日期().getWords())){
                                        jzsjjs = "2099-12-31";
                                    } else {
                                        jzsjjs = MyUtilJava.time2AnotherTime("yyyyMMdd", "yyyy-MM-dd",
                                                bean.getWords_result().get失效日期().getWords());
                                    }
                                    // The separator is added after either branch, but only when
                                    // the expiry text was non-empty.
                                    jzsjjs += "*";
                                }
                                // Front result: number*first issue*class*valid from*valid
                                // to*authority*raw expiry. For example, an empty first-issue date
                                // gives six segments instead of seven, and every later field
                                // shifts left by one. The last segment is the unconverted expiry
                                // text, so 长期 is delivered there as is.
                                listener.returnData(side,  bean.getWords_result().get证号().getWords()+"*"
                                                                    + cszcrq
                                                                    + bean.getWords_result().get准驾车型().getWords()+"*"
                                                                    + jzsjks
                                                                    + jzsjjs
                                                                    + bean.getWords_result().get发证单位().getWords()+ "*"
                                                                    + bean.getWords_result().get失效日期().getWords());
                            }else if (side == 4){
                                // Back result joins name and licence number with three spaces, not
                                // "*".
                                listener.returnData(side, bean.getWords_result().get姓名().getWords() + "   " + bean.getWords_result().get证号().getWords());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            EToastUtils.show("驾驶证无法识别，请手动填写相关信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("驾驶证无法识别，请手动填写相关信息");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取行驶证正反面信息
    public void getCarCardInfo(String path , int side){
        String base64 = toBase64(path);
        Map<String,Object> map = new HashMap<>();
        // Side 5 is the front and 6 the back; other values return with no request.
        switch (side){
            case 5:
                map.put("vehicle_license_side","front");
                break;
            case 6:
                map.put("vehicle_license_side","back");
                break;
            default:
                return;
        }
        map.put("image",base64);
        RetrofitManager.getRetrofitManager().getApiService()
                .getCarCardInfo("https://aip.baidubce.com/rest/2.0/ocr/v1/vehicle_license?access_token=" + accessToken,map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<CarCardBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<CarCardBean> response) {
                        try {
                            CarCardBean bean = response.body();
                            if (bean.getWords_result_num()==0){
                                EToastUtils.show("行驶证无法识别，请手动填写相关信息");
                                return;
                            }

                            if (side == 5){
                                // Front result has eight "*"-joined segments: plate*owner*use
                                // type*brand model*VIN*engine number*issue date*vehicle type. The
                                // issue date is passed through unconverted. Any missing field
                                // throws and ends in the toast, with no partial result.
                                listener.returnData(side, bean.getWords_result().get号牌号码().getWords() + "*"
                                                                    + bean.getWords_result().get所有人().getWords() + "*"
                                                                    + bean.getWords_result().get使用性质().getWords() + "*"
                                                                    + bean.getWords_result().get品牌型号().getWords() + "*"
                                                                    + bean.getWords_result().get车辆识别代号().getWords() + "*"
                                                                    + bean.getWords_result().get发动机号码().getWords() + "*"
                                                                    + bean.getWords_result().get发证日期().getWords() + "*"
                                                                    + bean.getWords_result().get车辆类型().getWords() );
                            }else if (side == 6){
                                // Back result: curb mass*approved load*remarks*approved passenger
                                // count.
                                listener.returnData(side, bean.getWords_result().get整备质量().getWords()+"*"
                                                                    + bean.getWords_result().get核定载质量().getWords()+"*"
                                                                    + bean.getWords_result().get备注().getWords()+"*"
                                                                    + bean.getWords_result().get核定载人数().getWords());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            EToastUtils.show("行驶证无法识别，请手动填写相关信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("行驶证无法识别，请手动填写相关信息");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取银行卡信息
    public void getBankCardInfo(String path ){
        String base64 = toBase64(path);
        Map<String,Object> map = new HashMap<>();
        map.put("image",base64);
        RetrofitManager.getRetrofitManager().getApiService()
                .getBankCardInfo("https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard?access_token=" + accessToken,map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<BankCardBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<BankCardBean> response) {
                        try {
                            BankCardBean bean = response.body();
                            // A card counts as recognised only when a result exists and its bank
                            // name is non-empty. A null bank name throws inside equals and reaches
                            // the catch's toast.
                            if (bean.getResult() == null || bean.getResult().getBank_name().equals("") ){
                                EToastUtils.show("银行卡无法识别，请手动填写相关信息");
                                return;
                            }
                            // Fixed type 7; the card number comes first, then the bank name.
                            listener.returnData(7, bean.getResult().getBank_card_number() + "*" + bean.getResult().getBank_name());
                        } catch (Exception e) {
                            e.printStackTrace();
                            EToastUtils.show("银行卡无法识别，请手动填写相关信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("银行卡无法识别，请手动填写相关信息");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取道路运输证信息
    public void getRoadCardInfo(String path ){
        String base64 = toBase64(path);
        Map<String,Object> map = new HashMap<>();
        map.put("image",base64);
        RetrofitManager.getRetrofitManager().getApiService()
                .getRoadCardInfo("https://aip.baidubce.com/rest/2.0/ocr/v1/road_transport_certificate?access_token=" + accessToken,map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<RoadCardBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<RoadCardBean> response) {
                        try {
                            RoadCardBean bean = response.body();
                            // Unlike the other recognizers, a zero count returns silently, with no
                            // toast and no callback.
                            if (bean.getWords_result_num()==0){
                                return;
                            }
                            // Only the first entry of the licence-number list is delivered, as a
                            // single value with no separator. An empty list throws and shows the
                            // toast.
                            listener.returnData(8, bean.getWords_result().get经营许可证().get(0).getWord());
                        } catch (Exception e) {
                            e.printStackTrace();
                            EToastUtils.show("道路运输证无法识别，请手动填写相关信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("道路运输证无法识别，请手动填写相关信息");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取企业营业执照/三证合一信息
    public void getBusinessInfo(String path ){
        String base64 = toBase64(path);
        Map<String,Object> map = new HashMap<>();
        map.put("image",base64);
        RetrofitManager.getRetrofitManager().getApiService()
                .getBusinessInfo("https://aip.baidubce.com/rest/2.0/ocr/v1/business_license?access_token=" + accessToken,map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<BusinessBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<BusinessBean> response) {
                        try {
                            // There is no count check here; a null body or missing field throws
                            // and is turned into the toast.
                            BusinessBean bean = response.body();

                            String clrq = "";
                            if (!"".equals(bean.getWords_result().get成立日期().getWords())){
                                // The source pattern uses Chinese year, month and day markers, so
                                // an input like 2010年05月20日 is expected.
                                clrq = MyUtilJava.time2AnotherTime("yyyy年MM月dd日", "yyyy-MM-dd",
                                        bean.getWords_result().get成立日期().getWords());
                            }
                            String jzrq = "";
                            if (!"".equals(bean.getWords_result().get有效期().getWords())){
                                // 长期 becomes the fixed date 2099-12-31 instead of being parsed.
                                if ("长期".equals(bean.getWords_result().get有效期().getWords())){
                                    jzrq = "2099-12-31";
                                } else {
                                    jzrq = MyUtilJava.time2AnotherTime("yyyy年MM月dd日", "yyyy-MM-dd",
                                            bean.getWords_result().get有效期().getWords());
                                }
                            }

                            // Unlike the ID card back, the separator is always present, so either
                            // date can be empty without shifting positions. For example, an empty
                            // founding date with 长期 gives "*2099-12-31".
                            listener.returnData(9,  clrq + "*" + jzrq);
                        } catch (Exception e) {
                            e.printStackTrace();
                            EToastUtils.show("经营许可证无法识别，请手动填写相关信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("经营许可证无法识别，请手动填写相关信息");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取车辆号牌
    public void getCarNumInfo(int type, String path ){
        String base64 = toBase64(path);
        Map<String,Object> map = new HashMap<>();
        map.put("image",base64);
        // Calls the getBusinessInfo service method with the plate URL and parses into
        // BusinessBean, reading only getNumber from its words_result.
        RetrofitManager.getRetrofitManager().getApiService()
                .getBusinessInfo("https://aip.baidubce.com/rest/2.0/ocr/v1/license_plate?access_token=" + accessToken,map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<BusinessBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<BusinessBean> response) {
                        try {
                            BusinessBean bean = response.body();
                            // Caller type 888 is reported as 10 and any other type as 1010. Code
                            // 10 is also what getIdCardInfo echoes for side 10, so a listener
                            // serving both has to tell them apart by context.
                            if (888 == type){
                                listener.returnData(10,  bean.getWords_result().getNumber());
                            }else {
                                listener.returnData(1010,  bean.getWords_result().getNumber());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            EToastUtils.show("车辆号码无法识别，请重新拍照");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("经营许可证无法识别，请手动填写相关信息");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取罐体报告
    public void getGuanTiBaoGao(String path ){
        String base64 = toBase64(path);
        Map<String,Object> map = new HashMap<>();
        map.put("image",base64);
        // Chooses the custom iOCR template; the value is sent exactly as written.
        map.put("templateSign","YOUR_TANK_REPORT_TEMPLATE_SIGN");
        RetrofitManager.getRetrofitManager().getApiService()
                .getOCRGuanTiBaoGao("https://aip.baidubce.com/rest/2.0/solution/v1/iocr/recognise?access_token=" + accessToken,map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<OCRGuanTiBaoGaoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<OCRGuanTiBaoGaoBean> response) {
                        try {
                            OCRGuanTiBaoGaoBean bean = response.body();
                            String dataStr1 = "";
                            String dataStr2 = "";
                            // With a null or empty list, both values stay empty and the listener
                            // still receives just "*".
                            if (bean.getData().getRet()!=null && bean.getData().getRet().size()>0){
                                for (int i = 0; i < bean.getData().getRet().size(); i++) {
                                    String word_name = bean.getData().getRet().get(i).getWord_name();
                                    String word = bean.getData().getRet().get(i).getWord();
                                    // Fields are matched by substring of the field name, and when
                                    // several entries match, the last one in the list wins.
                                    if (word_name.contains("检验日期")){
                                        dataStr1 = word;
                                    }
                                    if (word_name.contains("报告编号")){
                                        dataStr2 = word;
                                    }
                                }
                            }

                            // Type 21 sends the report number first and the inspection date
                            // second, the reverse of the variable numbering.
                            listener.returnData(21,  dataStr2 + "*" + dataStr1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            EToastUtils.show("罐体报告无法识别，请手动填写相关信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("罐体报告无法识别，请手动填写相关信息");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取危化品营运证
    public void getWeiHuaPinYingYunZheng(String path ){
        String base64 = toBase64(path);
        Map<String,Object> map = new HashMap<>();
        map.put("image",base64);
        // Posts to the same road transport certificate endpoint as getRoadCardInfo but parses into
        // a different bean, reading four fields instead of one.
        RetrofitManager.getRetrofitManager().getApiService()
                .getOCRWeiHuaPinYingYunZheng(" https://aip.baidubce.com/rest/2.0/ocr/v1/road_transport_certificate?access_token=" + accessToken,map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<OCRWeiHuaPinYingYunZhengBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<OCRWeiHuaPinYingYunZhengBean> response) {
                        try {
                            OCRWeiHuaPinYingYunZhengBean bean = response.body();
                            // Takes the first entry of each of the four lists. If any list is
                            // missing or empty, the exception is printed and a toast is shown,
                            // with no callback.
                            String dunzuoweiDate = bean.getWords_result().get吨座位().get(0).getWord();
                            String yehuRQ = bean.getWords_result().get业户名称().get(0).getWord();
                            String fazhengRQ = bean.getWords_result().get发证日期().get(0).getWord();
                            String carTypeRQ = bean.getWords_result().get车辆类型().get(0).getWord();

                            // Type 22: tonnage or seats*operator name*issue date*vehicle type.
                            listener.returnData(22,  dunzuoweiDate + "*" +yehuRQ +"*" +fazhengRQ +"*" +carTypeRQ );
                        } catch (Exception e) {
                            e.printStackTrace();
                            EToastUtils.show("危化品营运证无法识别，请手动填写相关信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("危化品营运证无法识别，请手动填写相关信息");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取押运员证
    public void getYaYunYuanZheng(String path ){
        String base64 = toBase64(path);
        Map<String,Object> map = new HashMap<>();
        map.put("image",base64);
        // Uses the same template sign and response bean as getWeiShiZheng; only the parsing below
        // differs.
        map.put("templateSign","YOUR_CERTIFICATE_TEMPLATE_SIGN");
        RetrofitManager.getRetrofitManager().getApiService()
                .getOCRWeiShiZheng("https://aip.baidubce.com/rest/2.0/solution/v1/iocr/recognise?access_token=" + accessToken,map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<OCRWeiShiZhengBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<OCRWeiShiZhengBean> response) {
                        try {
                            OCRWeiShiZhengBean bean = response.body();

                            // A null body, data or list throws here and shows the toast.
                            List<OCRWeiShiZhengBean.DataDTO.RetDTO> ret = bean.getData().getRet();
                            String dataStr1 = "";
                            String qualityTypeKey = "";
                            String dataStr3 = "";
                            String qualityType = "";
                            // First pass: the certificate number is matched by exact field name,
                            // while the qualification is found by value. The 发证1/2/3 slot in that
                            // entry's field name decides which validity field to read later. If
                            // several entries qualify, the last one wins.
                            for (int i = 0; i < ret.size(); i++) {
                                String word_name = ret.get(i).getWord_name();
                                String word = ret.get(i).getWord();
                                if ("证号".equals(word_name)){
                                    dataStr1 = word;
                                }
                                // If no entry contains the escort text, the key stays empty, the
                                // second pass reads nothing, and the expiry segment is delivered
                                // empty.
                                if (word.contains("道路危险货物运输押运人员")){
                                    qualityType = word;
                                    if (word_name.contains("发证1")){
                                        qualityTypeKey = "发证1有效期限";
                                    }else if (word_name.contains("发证2")){
                                        qualityTypeKey = "发证2有效期限";
                                    }else if (word_name.contains("发证3")){
                                        qualityTypeKey = "发证3有效期限";
                                    }
                                }
                            }

                            // A second pass is needed because the validity entry can come before
                            // the qualification entry in the list. For example, a qualification
                            // found under 发证2 makes the key 发证2有效期限, and the value of the entry
                            // whose name contains it becomes the expiry.
                            for (int i = 0; i < ret.size(); i++) {
                                String word_name = ret.get(i).getWord_name();
                                String word = ret.get(i).getWord();
                                if (!qualityTypeKey.isEmpty() && word_name.contains(qualityTypeKey)){
                                    dataStr3 = word;
                                }
                            }
                            // Logs the three extracted values under the lyd tag before the
                            // callback.
                            Log.e("lyd", "证号==" + dataStr1);
                            Log.e("lyd", "从业资格类别==" + qualityType);
                            Log.e("lyd", "证件到期日期==" + dataStr3);
                            // Type 23: number*qualification*expiry, always three segments even
                            // when some are empty.
                            listener.returnData(23,  dataStr1 + "*" +qualityType +"*" +dataStr3 );
                        } catch (Exception e) {
                            e.printStackTrace();
                            EToastUtils.show("押运员证无法识别，请手动填写相关信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("押运员证无法识别，请手动填写相关信息");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取危驶证
    public void getWeiShiZheng(String path ){
        String base64 = toBase64(path);
        Map<String,Object> map = new HashMap<>();
        map.put("image",base64);
        map.put("templateSign","YOUR_CERTIFICATE_TEMPLATE_SIGN");
        RetrofitManager.getRetrofitManager().getApiService()
                .getOCRWeiShiZheng("https://aip.baidubce.com/rest/2.0/solution/v1/iocr/recognise?access_token=" + accessToken,map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<OCRWeiShiZhengBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<OCRWeiShiZhengBean> response) {
                        try {
                            OCRWeiShiZhengBean bean = response.body();

                            List<OCRWeiShiZhengBean.DataDTO.RetDTO> ret = bean.getData().getRet();
                            String dataStr1 = "";
                            String dataStr2 = "";
                            String qualityTypeKey = "";
                            String qualityTypeKeyEnd = "";
                            String dataStr3 = "";
                            String qualityType = "";
                            // Same two-pass scheme as getYaYunYuanZheng, looking for the driver
                            // qualification text and also collecting the vehicle class. Each slot
                            // maps to both a start key and an end key.
                            for (int i = 0; i < ret.size(); i++) {
                                String word_name = ret.get(i).getWord_name();
                                String word = ret.get(i).getWord();
                                if ("证号".equals(word_name)){
                                    dataStr1 = word;
                                }
                                if ("准驾车型".equals(word_name)){
                                    dataStr2 = word;
                                }
                                if (word.contains("道路危险货物运输驾驶员")){
                                    qualityType = word;
                                    if (word_name.contains("发证1")){
                                        qualityTypeKey = "发证1有效起始日期";
                                        qualityTypeKeyEnd = "发证1有效期限";
                                    }else if (word_name.contains("发证2")){
                                        qualityTypeKey = "发证2有效起始日期";
                                        qualityTypeKeyEnd = "发证2有效期限";
                                    }else if (word_name.contains("发证3")){
                                        qualityTypeKey = "发证3有效起始日期";
                                        qualityTypeKeyEnd = "发证3有效期限";
                                    }
                                }
                            }

                            String dataStr4 = "";
                            for (int i = 0; i < ret.size(); i++) {
                                String word_name = ret.get(i).getWord_name();
                                String word = ret.get(i).getWord();
                                // The start and end keys share the 发证N prefix but differ
                                // afterwards, so substring matching keeps them from catching each
                                // other's entries.
                                if (!qualityTypeKey.isEmpty() && word_name.contains(qualityTypeKey)){
                                    dataStr3 = word;
                                }
                                if (!qualityTypeKeyEnd.isEmpty() && word_name.contains(qualityTypeKeyEnd)){
                                    dataStr4 = word;
                                }
                            }
                            Log.e("lyd", "证号==" + dataStr1);
                            Log.e("lyd", "准驾车型==" + dataStr2);
                            Log.e("lyd", "从业资格类别==" + qualityType);
                            Log.e("lyd", "开始==" + dataStr3);
                            Log.e("lyd", "结束==" + dataStr4);
                            // Type 20 puts the qualification first:
                            // qualification*number*class*start*end, always five segments.
                            listener.returnData(20,  qualityType + "*" + dataStr1 + "*" + dataStr2 + "*" + dataStr3 + "*" + dataStr4);
                        } catch (Exception e) {
                            e.printStackTrace();
                            EToastUtils.show("危驶证无法识别，请手动填写相关信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("危驶证无法识别，请手动填写相关信息");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * The only output channel of BdOcrUtil. type says which document and side produced data; the
     * layout of data is fixed per type by the recognizer that sends it.
     */
    public interface BdOcrDataListener{
        void returnData(int type , String data);
    }
}
