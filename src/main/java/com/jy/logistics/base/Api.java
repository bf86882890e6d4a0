/*
 * Holds the network endpoint strings the app works with: one changeable base address read from
 * stored preferences when the class loads, and a long list of constant paths and full addresses.
 * Most entries are relative paths with no scheme or host. The recognition and token entries near
 * the end carry a complete https address instead. Some paths end in a slash or an open query
 * parameter so a caller can append an id or value, while others embed fixed query strings or path
 * segments. Everything is static, and baseUrl is the only value computed rather than written as a
 * literal.
 */
package com.jy.logistics.base;

import com.vondear.rxtool.RxSPTool;

/**
 * Used only through its static fields. Nothing here needs an instance, and no method is declared.
 */
public class Api {
    /**
     * Evaluated once, when the class is first initialized. The stored "baseurl" preference is read
     * through RxSPTool with the application instance, so MyApplication.getInstance() must already
     * return the application by then. If the stored value equals "", AppConstant.baseApiUrl is
     * used. Otherwise the preference is read a second time and that string becomes the value. The
     * code calls equals on the first result, so a null there would throw NullPointerException
     * during class initialization. Later writes to the preference do not change this field by
     * themselves, but because it is public and not final, other code can reassign it at runtime.
     */
    public static String baseUrl = RxSPTool.getString(MyApplication.getInstance(),"baseurl").equals("")?AppConstant.baseApiUrl:RxSPTool.getString(MyApplication.getInstance(),"baseurl");
    /**
     * Relative path with no leading slash, like most entries below. It carries no host of its own.
     */
    public static final String getPicCodeUrl = "api/system/captchaImage";
    /**
     * The fixed segment 2 is part of the literal, and the trailing slash leaves room for one more
     * segment. Appending "x" gives "api/permission/Users/captcha/2/x".
     */
    public static final String LoginCodeUrl = "api/permission/Users/captcha/2/";
    public static final String LoginUrl = "api/oauth/Login";
    public static final String LogoutUrl = "api/oauth/Logout";
    public static final String getLunBoTu = "api/message/Notice";
    public static final String getNoticeList = "api/message/ExpireMessageList";
    /**
     * Ends in a slash, so an appended id forms the last segment. For example, appending "7" gives
     * "api/message/ReadInfo/7".
     */
    public static final String getNoticeDetail = "api/message/ReadInfo/";
    public static final String getReateOrganize = "api/oauth/CurrentUser";
    public static final String sendMsg = "api/message/sendSms";
    public static final String modifyMobileUrl = "api/basearchives/CarrierApp/updateMobile";//修改账号手机号
    /**
     * Ends in a slash, unlike modifyMobileUrl above, so any value added to it becomes a path
     * segment rather than a query parameter.
     */
    public static final String checkMobileUrl = "api/basearchives/CarrierApp/updateMobileCheck/";//检测账号是否可以修改手机号
    public static final String updateIdentityUrl = "api/permission/Users/updateIdentityType/";//修改账号类型
    /**
     * Holds the same text as carrierDetail and getCarrierUrl. These are separate constants, so
     * editing one leaves the others unchanged.
     */
    public static final String createCarrierUrl = "api/basearchives/Carrier/";
    /**
     * The query string already fixes category and pageSize=1000. Any extra parameter must be
     * joined with "&" rather than a second "?".
     */
    public static final String departmentUrl = "api/permission/Organize/DepartmentList?category=department&pageSize=1000";
    public static final String carrierOrgUrl = "api/permission/Organize/oraganizeSelectorList";
    public static final String carrierPowerUrl = "api/system/Menu";
    /**
     * Already contains a "?category=" parameter, so further parameters need "&".
     */
    public static final String carrierNewPowerUrl = "api/permission/Role?category=CarrierRole";
    public static final String bindRoleUrl = "api/basearchives/Carrier/subCarrier/role";
    public static final String bindRoleUrlNew = "api/basearchives/CarrierApp/bindSubCarrier";

    /**
     * Same path as deleteRoleUrl. The two constants are independent, so a change to one does not
     * carry over to the other.
     */
    public static final String rolePowerUrl = "api/permission/Role/";
    public static final String carrierInnerRoleUrl = "api/basearchives/Carrier/role/list";
    public static final String carrierInnerUrl = "api/basearchives/Carrier/subCarrier/list";
    public static final String updateRoleUrl = "api/permission/Role/updateAppRole/";
    public static final String createRoleUrl = "api/permission/Role/createAppRole";
    public static final String deleteRoleUrl = "api/permission/Role/";
    public static final String updateCarrierUrl = "api/basearchives/Carrier";
    public static final String carrierApproveUrl = "api/basearchives/Carrier/approve/list";
    /**
     * Identical to createCarrierUrl and getCarrierUrl, with a trailing slash for an appended
     * segment.
     */
    public static final String carrierDetail = "api/basearchives/Carrier/";
    public static final String carrierPointList = "api/basearchives/ArchivesCarrierScoreRecord/list";
    public static final String getCarrierList = "api/basearchives/Carrier/carrierList";


    /**
     * Lists cars by carrier id. The id is not part of the path, so it has to travel some other way
     * than string concatenation onto this value.
     */
    public static final String carrierCar = "api/basearchives/CarApp/listByCarrierId";
    public static final String carrierDriver = "api/basearchives/appDriver/listByCarrierId";
    public static final String carrierSubmitDriver = "api/basearchives/CarrierApp/createDriver";
    public static final String carrierModifyDriver = "api/basearchives/CarrierApp/updateDriver";
    public static final String carrierSubmitCar = "api/basearchives/CarrierApp/createCar";
    public static final String carrierUpdateCar = "api/basearchives/CarrierApp/updateCar";
    /**
     * Differs from LoginCodeUrl only in the fixed segment 0 in place of 2. Both end in a slash.
     */
    public static final String modifyCodeUrl = "api/permission/Users/captcha/0/";//修改密码验证码
    public static final String addNoPickupInfo = "api/transport/LogisticsNoPickupInformation";//新增未提货详情
    public static final String delNoPickupInfo = "api/transport/LogisticsNoPickupInformation/";//删除未提货记录
    public static final String getNoPickupInfoList = "api/transport/LogisticsNoPickupInformation/list";//未提货记录列表
    public static final String modifyDriverList = "api/basearchives/appDriver/update";//修改司机
    public static final String delHandlingRecordDetail = "api/transport/HandlingRecordDetail";//删除装车
    /**
     * This entry and the next two start with "eduction/" rather than "api/", unlike the rest of
     * the file.
     */
    public static final String getExamList = "eduction/eduPaper/waitlist";//获取培训列表
    public static final String getExamResult = "eduction/eduPaper/commitPaper";//培训提交
    public static final String getExamDetail = "eduction/eduPaper/getPaperQuestionList";//培训详情
    public static final String getExamOrganize = "api/permission/Organize/examOrganize";//根据考试获取相对应的组织
    public static final String getOrganize = "api/permission/Organize/list";//组织列表

    /**
     * Holds the same path as checkNeedCertifyVerify further down, under a different name.
     */
    public static final String changeDriverIdentityType = "api/transport/AccessCheck/checkNeedCertifyVerify";//获取当前账号认证状态

    public static final String updateSecureCheck = "api/transport/AccessCheck/updateSecureCheck";
    public static final String updateCertifyVerifyVO = "api/transport/AccessCheck/updateCertifyVerifyVO";
    public static final String checkDelivbill = "api/transport/AccessCheck/checkDelivbill";


    /**
     * Trailing slash: appending an id such as "15" gives
     * "api/basearchives/Carrier/check-before-edit/15".
     */
    public static final String checkUpdateUrl = "api/basearchives/Carrier/check-before-edit/";//检测是否可以编辑账户信息
    /**
     * The bind and unbind paths that follow both end in a slash, so one appended segment completes
     * each.
     */
    public static final String addOrgUrl = "api/basearchives/Carrier/org/bind/";//公司添加到组织里
    public static final String deleteOrgUrl = "api/basearchives/Carrier/org/unbind/";//公司从组织删除
    public static final String checkDriverMobileUrl = "api/basearchives/appDriver/updateMobileCheck/";//验证指定司机可否修改手机号
    public static final String modifyDriverMobileUrl = "api/basearchives/appDriver/updateMobile";//修改司机手机号
    public static final String checkYaYunYuanMobileUrl = "api/basearchives/appSupercargo/updateMobileCheck/";//验证押运员是否可以修改手机号
    public static final String modifyYaYunYuanMobileUrl = "api/basearchives/appSupercargo/updateMobile";//修改押运员手机号
    /**
     * Ends in a slash for an appended id. updateYaYunYuan, by contrast, has no trailing slash.
     */
    public static final String getYaYunYuanDetail = "api/basearchives/Supercargo/";//获取押运员信息
    /**
     * Same path as addYaYunYuan. The comments on the two describe them as modify-or-add and add.
     */
    public static final String updateYaYunYuan = "api/basearchives/appSupercargo";//增加或修改押运员
    public static final String getSupercargoList = "api/basearchives/Supercargo/list";//押运员列表


    public static final String haveSubmitDriver = "api/basearchives/appDriver/checkDriver";//校验司机是否存在
    public static final String submitDriver = "api/basearchives/appDriver/create";
    public static final String getaDetail = "api/transport/AccessControl/artificialLiftingRodCheck";//获取起杆信息
    public static final String getDriver = "api/basearchives/appDriver/info";
    public static final String submitCar = "api/basearchives/CarApp/create";
    public static final String haveSubmitYaYunYuan = "api/basearchives/appSupercargo/checkSupercargo";//校验押运员是否存在
    public static final String updateDeviceToken = "api/permission/Users/modifyUserDeviceToken";
    /**
     * getAppVoice and updateAppVoice each end in a slash, so each expects a value appended after
     * it.
     */
    public static final String getAppVoice = "api/permission/Users/getAppVoice/";//获取语音设置
    public static final String updateAppVoice = "api/permission/Users/updateAppVoice/";//修改语音设置
    public static final String getCarList = "api/basearchives/CarApp/list";//获取车列表
    public static final String getCarDetail = "api/basearchives/Car/";//获取车详情
    /**
     * Ends in a slash, so the vehicle value appended after it forms the last path segment.
     */
    public static final String getDriverListByCarNumber = "api/basearchives/driverCar/car/";//根据车获取司机
    public static final String isuseCar = "api/basearchives/CarApp/default";//设置默认绑定车
    public static final String carType = "api/basearchives/CarType/listNoPage";//获取车类型
    public static final String emissionType = "api/basearchives/CarEmission/listNoPage";//获取排放标准类型
    public static final String unbindDriverUrl = "api/basearchives/CarrierApp/unBindDriver";//公司解绑司机
    public static final String unbindCarUrl = "api/basearchives/CarrierApp/unBindCar";//公司解绑车
    public static final String refuseFill = "api/transport/ShippingDangerChemical/refuseFill";//拒绝装车或挂号
    public static final String bindDriver = "api/basearchives/CarApp/bindDriver";//绑定司机
    public static final String bindTrailer = "api/basearchives/CarApp/bindTrailer";//绑定挂车
    public static final String unbindCar = "api/basearchives/CarApp/unbindDriver";//车解绑司机
    public static final String unbindTrailer = "api/basearchives/CarApp/unbindTrailer";//车解绑挂车
    public static final String carrierBindDriver = "api/basearchives/CarrierApp/bindDriver";//公司给司机把u车
    public static final String carrierBindCar = "api/basearchives/CarrierApp/bindCar";//公司给车绑定挂车
    public static final String updateCar = "api/basearchives/CarApp/update";//修改车信息
    public static final String bindDriverListUrl = "api/basearchives/CarrierApp/bindDriverList";//公司下绑定指定上司机
    public static final String bindCarListUrl = "api/basearchives/CarrierApp/bindCarList";//公司下绑定指定车
    /**
     * Ends with an open "licensePlateNo=" parameter, so the appended text becomes its value.
     * Appending "A12345" gives "...queryByLicensePlateNo?licensePlateNo=A12345". Characters not
     * allowed in a query must be percent-encoded before they are appended.
     */
    public static final String queryByLicensePlateNo = "api/basearchives/CarApp/queryByLicensePlateNo?licensePlateNo=";//判断车牌号是否存在
    public static final String queryTrailerByLicensePlateNo = "api/basearchives/CarApp/queryTrailerByLicensePlateNo";//判断挂车牌号是否存在
    /**
     * Trailing slash for an appended segment. receiveOrderDetail on the next line has none.
     */
    public static final String carrierBillList = "api/transport/ShippingApp/sendCarOrderList/";//发货单列表
    /**
     * Same text as SettleDetail.
     */
    public static final String receiveOrderDetail = "api/transport/ShippingApp/receiveOrderDetail";//获取发货单详情
    public static final String uploadAddress = "api/transport/ShippingApp/complete/";
    public static final String carrierGreenChannel = "api/transport/ShippingApp/carrierGreenChannel";
    public static final String appointDriver = "api/transport/ShippingApp/assignDriverAndVehicle";
    public static final String checkAppoint = "api/basearchives/CarrierApp/checkDriverCarInfo";
    /**
     * Ends in a slash, as do uploadAddress and checkPrice nearby, so each needs one appended
     * segment.
     */
    public static final String buyPolicyWriteBackUrl = "api/transport/ShippingApp/buyPolicyWriteBack/";//购买保险回写
    public static final String cancelPrice = "api/supplyhall/RobData/cancelQuotation";
    public static final String checkPrice = "api/supplyhall/driverrob/verificationBeforeQuotation/";

    /**
     * Same path as cancelLoading below.
     */
    public static final String cancelCar = "api/transport/DelivbillBLineup/cancelLoading";
    /**
     * Same path as allCarList. Both end in a slash for an appended segment.
     */
    public static final String waitGetportList = "api/transport/DelivbillBLineup/stayList/";
    public static final String deleteCar = "api/transport/DelivbillBLineup/deleteLoading";
    public static final String portCarList = "api/transport/DelivbillBLineup/list/";
    /**
     * getport and directGetport both end in a slash, and their paths differ only in the last part.
     */
    public static final String getport = "api/transport/DelivbillBLineup/call/";
    public static final String directGetport = "api/transport/DelivbillBLineup/AppAppointCall/";

    /**
     * Same text as waitGetportList.
     */
    public static final String allCarList = "api/transport/DelivbillBLineup/stayList/";
    public static final String startCar = "api/transport/DelivbillBLineup/startLoading";
    /**
     * Same text as startCar on the line above.
     */
    public static final String startLoading = "api/transport/DelivbillBLineup/startLoading";
    public static final String endCar = "api/transport/DelivbillBLineup/endLoading";
    /**
     * Same path as xiaoWeiZhuangCheJiLuList and queryLoadingRecord.
     */
    public static final String loadRecord = "api/transport/DelivbillBLineup/queryLoadingRecord";
    public static final String cancelLoading = "api/transport/DelivbillBLineup/cancelLoading";

    public static final String xiaoWeiZhuangCheJiLuList = "api/transport/DelivbillBLineup/queryLoadingRecord";
    /**
     * The xiaoWei entries use the DelivbillBLineupApp controller, while the similarly named
     * startCar, endCar and cancelLoading use DelivbillBLineup.
     */
    public static final String xiaoWeiStartLoading = "api/transport/DelivbillBLineupApp/startLoading";
    public static final String xiaoWeiEndLoading = "api/transport/DelivbillBLineupApp/endLoading";//收货
    public static final String xiaoWeiDeleteOutboundOrder = "api/transport/DelivbillBLineupApp/deleteOutboundOrder";
    public static final String xiaoWeiCancelLoading = "api/transport/DelivbillBLineupApp/cancelLoading";//取消装车
    public static final String toDoZhiDingZhuangXieKou = "api/transport/ShippingDangerChemical/appointLoadingDock";



    public static final String addYaYunYuan = "api/basearchives/appSupercargo";//添加押运员

    /**
     * From here down to getBDToken, entries carry a full https address for an external OCR
     * service. Unlike the relative paths, they do not depend on baseUrl.
     */
    public static final String getIdCardInfo = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard";//身份证识别
    public static final String getDriveCardInfo = "https://aip.baidubce.com/rest/2.0/ocr/v1/driving_license";//驾驶证识
    public static final String getCarCardInfo = "https://aip.baidubce.com/rest/2.0/ocr/v1/vehicle_license";//车证识别
    public static final String getRoadCardInfo = "https://aip.baidubce.com/rest/2.0/ocr/v1/road_transport_certificate";//道路运输证识别
    public static final String getBusinessInfo = "https://aip.baidubce.com/rest/2.0/ocr/v1/business_license";//营业执照识别
    public static final String getBankCardInfo = "https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard";//银行卡识别
    public static final String getCarNumInfo = "https://aip.baidubce.com/rest/2.0/ocr/v1/license_plate";//车牌识别
    public static final String getWeiHuaPinYingYunZheng = " https://aip.baidubce.com/rest/2.0/ocr/v1/road_transport_certificate";//危化品运输证 增值税一般纳税人
    /**
     * Token endpoint on the same host as the recognition addresses above.
     */
    public static final String getBDToken = "https://aip.baidubce.com/oauth/2.0/token";
    /**
     * General recognition endpoint on the same host, listed against several document kinds in its
     * comment.
     */
    public static final String getWeiShiZhengOrGuanTiBaoGao = "https://aip.baidubce.com/rest/2.0/solution/v1/iocr/recognise";//危险品货物安全标签识别 卫生证 车辆主体报告
    public static final String getCarrierUrl = "api/basearchives/Carrier/";
    public static final String addSuggest = "api/system/SysSuggest";
    public static final String queryMobilePhoneByIdentityNo = "api/permission/Users/queryMobilePhoneByIdentityNo";
    public static final String uploadPic = "api/file/Uploader/annexpic";
    public static final String DeleteUrl = "api/permission/Users/cancellation";
    /**
     * Ends in the fixed segment "prod", so the lookup environment is part of the literal and not
     * appended by callers.
     */
    public static final String UpdateApp = "api/basearchives/Version/getByEnvironment/prod";
    /**
     * Ends in a slash for an appended segment.
     */
    public static final String SettleList = "api/transport/ShippingApp/receiveOrderListForSettle/";

    public static final String SettleDetail = "api/transport/ShippingApp/receiveOrderDetail";
    public static final String CancelAppoint = "api/transport/ShippingApp/cancelAssignCar";
    /**
     * Trailing slash, while CancelAppoint on the line above has none.
     */
    public static final String checkCancelAppoint = "api/transport/ShippingApp/cancelAssignCarCheck/";
    public static final String settleListUrl = "api/transport/LogisticsBilling/receiveOrderListForPendingSettle";
    public static final String totalsettleListUrl = "api/transport/LogisticsBilling/list";
    /**
     * Ends in a slash for an appended id. createSettleUrl is the same path without the slash.
     */
    public static final String settleDetailUrl = "api/transport/LogisticsBilling/";
    public static final String bankSecondListUrl = "api/basearchives/Bank/list";
    public static final String bankListUrl = "api/basearchives/BankClassification/list";
    public static final String createSettleUrl = "api/transport/LogisticsBilling";
    public static final String removeSettleUrl = "api/transport/LogisticsBilling/invalid";
    public static final String offerPrice = "api/supplyhall/driverrob";
    /**
     * Same text as goodsSupplyList further down.
     */
    public static final String goodsSupplyOverList = "api/supplyhall/RobData/list";
    public static final String goodsSupplyRunningList = "api/supplyhall/RobData/queryOnGrabbingList";
    public static final String totalOrder = "api/transport/ShippingApp/selectSettlementSum";
    public static final String sureAdjust = "api/transport/ShippingApp/confirmFreight";//app确认调整吨单价
    public static final String oversidePort = "api/basearchives/LoadingDock/list";//装卸口列表
    public static final String openclosePort = "api/basearchives/LoadingDock/closed";//开关装卸口
    public static final String updateOversidePort = "api/basearchives/LoadingDock";//修改装卸口
    public static final String publiclistUrl = "api/basearchives/Facilities/list";//公共设施信息
    public static final String parklistUrl = "api/basearchives/Facilities/parklist";//停车场关联公共设施
    public static final String setLatitudeAndLongitudeUrl = "/api/basearchives/Facilities/coordinate";
    public static final String railingListUrl = "api/basearchives/Railing/list";//道闸信息
    public static final String railHistoryRecordUrl = "api/transport/AccessCar/historyList";//开关闸记录
    public static final String liftingTypeUrl = "api/transport/AccessCar/liftingType";//起/落杆方式
    public static final String listByUser = "api/basearchives/Railing/listByUser";//用户绑定道闸信息
    public static final String artificialLiftingRodUrl = "api/transport/AccessControl/artificialLiftingRod";
    public static final String accessControlList = "api/transport/ShippingApp/accessControlList";//门禁列表
    public static final String addDefaultMenJin = "api/permission/Users/updateDefaultAccessControl";//设置默认门禁
    public static final String addGPS = "api/transport/ShpTrajectory";//上传轨迹
    public static final String areaList = "api/basearchives/StoreZone/list";//仓库信息
    public static final String areaCode = "api/basearchives/Region/list";//省市区地址
    public static final String notCallNum = "api/transport/DelivbillBLineupApp/notCallNum";//获取可护送车辆
    /**
     * Fixes isDel=true and ends with an open shippingNo parameter. Appending "S100" gives
     * "...?isDel=true&shippingNo=S100".
     */
    public static final String queryLoadingMaterialById = "api/transport/transportWhiteList/queryLoadingMaterialById?isDel=true&shippingNo=";
    /**
     * Dictionary lookups like this one and those below put the type code in the last path segment
     * of the literal.
     */
    public static final String carLengthUrl = "api/system/DictionaryData/getListByTypeDataCode/carLength";//车长下拉框样式
    public static final String getHotLineList = "api/system/DictionaryData/getDataByTypeCode/hotLine";//热线电话
    public static final String haveWaitCar = "api/transport/DelivbillBLineup/stayCount";//待排队车辆数量
    /**
     * appAppointCall and appCancleAppointCall share the same controller path and differ only in
     * the final segment.
     */
    public static final String appAppointCall = "api/transport/DelivbillBLineupApp/appAppointCall";//app指定装卸口叫号
    public static final String appCancleAppointCall = "api/transport/DelivbillBLineupApp/appCancleAppointCall";//app取消指定装卸口叫号


    //车辆护送
    public static final String checkNeedCertifyVerify = "api/transport/AccessCheck/checkNeedCertifyVerify";//校验用户是否进行了拍照
    /**
     * Path on ShippingApp. checkNeedCertifyVerify, just above, sits under AccessCheck.
     */
    public static final String updateTakeCardIdentityNo = "api/transport/ShippingApp/UpdateTakeCardIdentityNo";//获取车辆护送车辆的货证照


    //预约中心
    public static final String archivesQueueLineList = "api/basearchives/ArchivesQueueLine/list";//预约中心获取队列信息
    /**
     * The list 5,6,7 is fixed in the path. Counting a different set means editing this literal.
     */
    public static final String lineUpCount = "api/transport/DelivbillBLineupApp/lineUpCount/5,6,7";//排队数量
    /**
     * Ends in a slash for an appended segment, unlike lineUpInfo two lines down.
     */
    public static final String lineUpList = "api/transport/DelivbillBLineupApp/lineUpList/";//排队列表
    public static final String designatedLoadingDock = "api/transport/DelivbillBLineupApp/designatedLoadingDock";//指定装卸口
    public static final String lineUpInfo = "api/transport/DelivbillBLineupApp/lineUpInfo";//排队信息

    //质量评价
    public static final String PINGJIA_MENWEI = "api/system/DictionaryData/getDataByTypeCode/evaluateDimensionChemicalAskari";//门卫
    /**
     * This entry and the next each use a different dictionary type code in the last segment.
     */
    public static final String PINGJIA_SIJI = "api/system/DictionaryData/getDataByTypeCode/evaluateDimensionChemicalDriver";//司机
    public static final String PINGJIA_CHONGZHUANGYUAN = "api/system/DictionaryData/getDataByTypeCode/evaluateDimensionChemicalFilling";//装卸工
    /**
     * Same path as SUBMIT_PING_JIA plus a trailing slash. Appending "9" gives
     * "api/transport/LogisticsDelivbillHEvaluate/9".
     */
    public static final String PING_JIA_DETAIL = "api/transport/LogisticsDelivbillHEvaluate/";//获取评价得分
    public static final String SUBMIT_PING_JIA = "api/transport/LogisticsDelivbillHEvaluate";//提交评价得分
    public static final String getTransportableMedia = "api/system/DictionaryData/getDataByTypeCode/transportableMedia";//可运输介质


    //货物专线
    public static final String addFocusLine = "api/permission/UserFocusLine/save";//新增专线
    /**
     * Ends in a slash for the id to delete. The save, update and list paths have none.
     */
    public static final String delFocusLine = "api/permission/UserFocusLine/delete/";//删除专线
    public static final String updateFocusLine = "api/permission/UserFocusLine/update";//编辑专线
    public static final String getFocusLineList = "api/permission/UserFocusLine/list";
    /**
     * Ends in a slash for an appended id.
     */
    public static final String goodsSupplyDetail = "api/transport/Shipping/";//货源大厅详情
    public static final String goodsSupplyList = "api/supplyhall/RobData/list";//货源列表


    //装车记录
    public static final String queryLoadingRecord = "api/transport/DelivbillBLineup/queryLoadingRecord";

    //大件订单
    public static final String largeOrderSupplyDetail = "api/transport/LargeOrderSupply/";//大件订单详情
    public static final String largeOrderSupplyAppList = "api/transport/LargeOrderSupplyApp/list";//大件订单派车列表
    /**
     * Same text as largeOrderSupplyDetail above.
     */
    public static final String getLargeOrderDetail = "api/transport/LargeOrderSupply/";//大件订单详情
    /**
     * Trailing slash, so an appended order value forms the last segment.
     */
    public static final String getLargeOrderDispatchList = "api/transport/LargeOrderSupply/dispatchList/";//大件订单可派车辆
    public static final String saveLargeOrderDispatch = "api/transport/LargeOrderSupplyApp/dispatch";//大件订单指派
    /**
     * Ends in a slash, while saveLargeOrderDispatch and cancelLargeOrderDispatch do not.
     */
    public static final String mergeDispatch = "api/transport/LargeOrderSupplyApp/mergeDispatch/";//大件订单合单指派
    public static final String cancelLargeOrderDispatch = "api/transport/LargeOrderSupplyApp/cancelDispatch";//大件订单撤销指派

    //化危专线 prod
    public static final String getWuLiaoList = "api/system/DictionaryData/getDataByTypeCode/leadSealNumberMaterial";//获取铅封号物料
    public static final String insItemsListByInspection = "api/basearchives/Inspection/InsItemsListByInspection";//按检查ID获取检验项目
    public static final String saveManualRegistration = "api/transport/AccessCheck/saveManualRegistration";//人工挂号
    public static final String getNoPlanCertify = "api/transport/AccessCheck/getNoPlanCertify";//获取无计划项目
    public static final String getPaiHaoOrChongZhuangList = "api/transport/ShippingDangerChemical/lineupList";//获取排队列表
    public static final String toDoJiaoHaoOrQuXiao = "api/transport/DelivbillBLineup/appointCall";//呼号或取消叫号
    public static final String getZhuangCheJiLuList = "api/transport/ShippingDangerChemical/loadingRecord";//装车记录
    public static final String getJuJueZhuangCheJiLuList = "api/transport/DelivbillHRefuseFill/list";//拒绝装车记录
    public static final String toCheckMaterial = "api/transport/ShippingDangerChemical/checkMaterial";//验证物料是否存在
    public static final String getCarryingProducts = "api/system/DictionaryData/getDataByTypeCode/CarryingProducts";//承运品类
    public static final String getChanPinDaLeiList = "api/basearchives/MaterialClassification/queryChemicalProductCategory";//化危物料大类
    public static final String getJinChangLiShiJiLu = "api/transport/AccessCheck/queryFactoryEntryHistory";//进厂记录
    public static final String getJiaoHaoJiLuList = "api/transport/ShippingDangerChemical/callRecord";//呼号记录
    /**
     * The fixed segment 4 is part of the literal, so the action type is not chosen by callers.
     */
    public static final String getRefuseReason = "api/basearchives/ShippingActionResaon/listByActionType/4";//获取拒绝（拒绝装车）
    public static final String getIsOpenOrg = "api/basearchives/SystemParam/queryAppFilterOrganValue";//是否第一页选择组织
    /**
     * This entry and the next three that end in a slash (toCheckJianChaOrHuaYan, updateEquipment,
     * updateMaterial) each expect one appended segment.
     */
    public static final String saveJianChaXiang = "api/transport/ShippingDangerChemical/saveInspectionResult/";//保存检查项
    public static final String toCheckJianChaOrHuaYan = "api/transport/ShippingDangerChemical/queryInsItemsByInsClassCode/";//获取检验项目
    public static final String updateEquipment = "api/transport/ShippingDangerChemical/confirmUseProtectiveEquipment/";//同意使用防护装备
    /**
     * No trailing slash, unlike the inspection and confirmation paths around it.
     */
    public static final String saveQianFeng = "api/transport/ShippingDangerChemical/saveLeadSealNumber";//保存铅封
    public static final String updateMaterial = "api/transport/ShippingDangerChemical/updateExtendConfirmStatus/";//变更告知
    public static final String getTiHuoChanPinList = "api/system/DictionaryData/getDataByTypeCode/suggestPickProduct";//提货品项
    /**
     * Shares its comment text with getTiHuoChanPinList but points at a material list instead of a
     * dictionary lookup.
     */
    public static final String getTiHuoChanPinListForSelectCheLiang  = "api/basearchives/Material/list";//提货品项
    /**
     * Fixes enabledMark=1 and hasPage=false in the query, so extra parameters must be joined with
     * "&".
     */
    public static final String getTiHuoDiList = "api/permission/Organize/list?enabledMark=1&hasPage=false";//提货地

}
