// Stand-in for the platform's REST server (not available here): the route table, one line per
// endpoint the app calls, each naming a generic kind or one of the special handlers below.
package stubserver;

import static stubserver.Store.arr;
import static stubserver.Store.holds;
import static stubserver.Store.lock;
import static stubserver.Store.merge;
import static stubserver.Store.num;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import javax.imageio.ImageIO;

import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;
import stubserver.Store.Fail;

/*
 * Collections (names for the seeding door) and the one meaning the stand-in gives each value the
 * app branches on:
 *   users      userAccount (phone), userName, identityNo, roleIds[], organizeIds[], deviceToken,
 *              identityTyp (0 not chosen, 1 driver, 2 carrier or its sub-account, 4 "later",
 *              5 escort), identity (id of the driver/carrier/escort record), carrierSub (carrier
 *              of a sub-account), appVoice (0 voice on, 1 off), defaultAccessControl(+Name).
 *              A phone that logs in for the first time becomes a user with identityTyp 0.
 *   roles      fullName, enCode, module[] (menu ids), category, archivesCarrier; identityTyp N =
 *              held by every user of identity type N (sub-accounts excepted). LoginBean.enCode =
 *              the user's role enCodes joined by ",". menus: id, parentId, enCode, fullName,
 *              sortCode, category; CurrentUser.appMenuList = the tree of the granted menus.
 *   organizes; carrierOrgs (archivesCarrier, baseOrganize, capacity, examineStatus 0 under
 *              review, 1 rejected + examineMsg, 2 approved; approved ones join organizeList).
 *   carriers, drivers, supercargos, cars: examineCode 0 under review, 1 rejected, 2 approved
 *              (set by the back office through the seeding door); cars: carrierIds[],
 *              driverIds[], trailerId, trailerMark "1" = trailer (also taken from the carTypes
 *              record), examineMessage (why rejected), affiliateAuditStatus (transport agreement:
 *              0 under review, 1 approved); an update of an approved car is of its agreement
 *              (affiliateAuditStatus 0 again), of another car puts it under review (examineCode 0,
 *              no examineMessage); drivers: carrierIds[], defaultCar. onWayMark 1 = on a waybill with
 *              sendStatus 2. checkDriverCarInfo fails naming 司机 or 车辆 unless both are approved.
 *   shippings  sendStatus 1 waiting for dispatch, 2 dispatched (driver+car set), 3 completed;
 *              sendCarMark "1" = dispatched here (may be cancelled); greenChannel 1 = requested;
 *              insuranceMark 1 = must be insured, policyNo set once bought; confirmationMark 1 = freight confirmed; billingId.
 *              Scoped to the user: archivesCarrier / archivesDriver / archivesSupercargo.
 *              selectSettlementSum labelCodeN = count with sendStatus N. receiveOrderListForSettle
 *              /1 all completed, /2 not settled yet (unbilled or billing not settled), /3 settled
 *              (billing status 2; isAccount 1, accountTime).
 *   billings   status 0 submitted, 1 in review, 2 settled, 3 returned, 4 invalidated.
 *   lineups    one row per material of a bill at the plant: sendStatus 4 queued, 5 called to a
 *              dock (iscall 1, unlplace), 6 loading, 7 loaded, 8 left (outbound deleted),
 *              9 filling refused; deleteLoading sets deleteMark 1. pkPartition = storeZones id,
 *              virtualPartition = queueLines id, archivesMaterial = materials id. lineUpType 1 queued, 2 called to a dock with
 *              waitingArea 1, 3 called elsewhere or loading, 5/6/7 = that sendStatus. lineupList:
 *              hasWeight false = 4 or 5, true = 5 or 6. checkMaterial = needCheckMaterial "1" and
 *              no tankCleaningCertificate yet. loadingDocks closedMark 1 = closed (no calls).
 *   robData    offers: shipStatus 0 open for quotes, other = closed; quotes (robData, userId,
 *              robAmount, successMark 1 = won). Tabs/counts: "0" open, not quoted by me; "1"
 *              quoted by me, open; "2" quoted by me, closed. promptStatus 1 refused (closed or
 *              past endTime), 2 already quoted (confirm), 3 go.
 *   accessChecks (gate): planEnterFactor 0 with a plan, 1 without (checkDelivbill of a car's
 *              plate with no dispatched waybill answers 1 with the car); manualRegistrationPage =
 *              the material's (marCode) manualRegistration "1"; guardDisplayStyle from the
 *              material, default "basicStyle"; reminderMessage lists missing certificates.
 *   largeOrders (currentAssignableQuantity, dispatchQuantity), handlings, inspectionItems
 *              (insClassCode), inspectionResults, callRecords, loadingRecords, refuseFills,
 *              accessRecords, railings (userIds[]), facilities, notices (userId = personal),
 *              papers, questions (paperId, answer, mark), dictionary (typeCode), materials,
 *              materialClasses, carTypes, carEmissions, regions, banks, bankClasses, versions,
 *              systemParams (code "appFilterOrgan", value), reasons (actionType), queueLines,
 *              storeZones, loadingDocks, carrierScores, evaluations, focusLines, ...
 * Failures answer code 500 with a message ("页面过期..." for a stale lastModifyTime/checkTime,
 * "记录不存在" for a missing record), 600 for a missing/unknown token, 604 when login needs the
 * ID number (the account has an identityNo and a deviceToken on file that differs from the one
 * sent), 400 for a wrong ID number at that step.
 */
final class Routes {

    private final StubServer s;
    private final Store st;
    private final SecureRandom rnd = new SecureRandom();

    Routes(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    private void on(String m, String path, Handler h) {
        s.route(m, path, false, h);
    }

    private void open(String m, String path, Handler h) {
        s.route(m, path, true, h);
    }

    void register() {
        // ---- auth / account ----
        on("GET", "api/basearchives/Version/getByEnvironment/prod", r -> version());
        on("GET", "api/oauth/CurrentUser", this::currentUser);
        open("POST", "api/oauth/Login", this::login);
        on("GET", "api/oauth/Logout", r -> { s.sessions.remove(r.token); return ok(); });
        on("DELETE", "api/permission/Users/cancellation", r -> { st.remove("users", id(r.user)); s.sessions.remove(r.token); return ok(); });
        on("GET", "api/permission/Users/captcha/0/{phone}", r -> sendSms(r, r.v("phone"), "0"));
        open("GET", "api/permission/Users/captcha/2/{account}", r -> sendSms(r, r.v("account"), "2"));
        on("GET", "api/permission/Users/getAppVoice/{userId}", r -> new JsonPrimitive((int) num(r.user.get("appVoice"))));
        on("GET", "api/permission/Users/updateAppVoice/{userId}", this::toggleVoice);
        on("POST", "api/permission/Users/modifyUserDeviceToken", r -> setOnUser(r, "deviceToken", "platformCode"));
        open("GET", "api/permission/Users/queryMobilePhoneByIdentityNo", this::phoneByIdentityNo);
        on("POST", "api/permission/Users/updateIdentityType/{type}", r -> { r.user.addProperty("identityTyp", (int) num(new JsonPrimitive(r.v("type")))); return ok(); });
        on("POST", "api/permission/Users/updateDefaultAccessControl", r -> setOnUser(r, "defaultAccessControl", "defaultAccessControlName"));
        open("GET", "api/system/captchaImage", r -> captchaImage());
        on("POST", "api/basearchives/CarrierApp/updateMobile", r -> changeMobile(r, "carriers", myCarrier(r), "contactPhone"));
        on("POST", "api/basearchives/appDriver/updateMobile", r -> changeMobile(r, "drivers", myDriver(r), "mobile"));
        on("POST", "api/basearchives/appSupercargo/updateMobile", r -> changeMobile(r, "supercargos", mySupercargo(r), "phone"));
        on("GET", "api/basearchives/CarrierApp/updateMobileCheck/{phone}", r -> phoneFree(r, r.v("phone")));
        on("GET", "api/basearchives/appDriver/updateMobileCheck/{phone}", r -> phoneFree(r, r.v("phone")));
        on("GET", "api/basearchives/appSupercargo/updateMobileCheck/{phone}", r -> phoneFree(r, r.v("phone")));

        // ---- cars ----
        on("GET", "api/basearchives/Car/{id}", r -> car(st.need("cars", r.v("id")), r));
        on("POST", "api/basearchives/CarApp/create", r -> addCar(r, "driverIds", myDriver(r)));
        on("POST", "api/basearchives/CarrierApp/createCar", r -> addCar(r, "carrierIds", myCarrier(r)));
        on("POST", "api/basearchives/CarApp/update", this::updateCar);
        on("PUT", "api/basearchives/CarrierApp/updateCar", this::updateCar);
        on("POST", "api/basearchives/CarApp/bindDriver", r -> link("cars", r.s("carId"), "driverIds", need(myDriver(r), "请先完成司机认证"), true));
        on("POST", "api/basearchives/CarApp/unbindDriver", r -> link("cars", r.s("carId"), "driverIds", myDriver(r), false));
        on("POST", "api/basearchives/CarApp/bindTrailer", r -> setField("cars", r.s("carId"), "trailerId", st.need("cars", r.s("trailerId")).get("id").getAsString()));
        on("POST", "api/basearchives/CarApp/unbindTrailer", r -> setField("cars", r.s("carId"), "trailerId", ""));
        on("POST", "api/basearchives/CarApp/default", r -> setField("drivers", need(myDriver(r), "请先完成司机认证"), "defaultCar", st.need("cars", r.s("id")).get("id").getAsString()));
        on("GET", "api/basearchives/CarApp/list", r -> wrapList(array("cars", r, c -> holds(c.get("driverIds"), myDriver(r)) && trailer(c) == r.s("carType").equals("2"), x -> car(x, r), "carType")));
        on("POST", "api/basearchives/CarApp/listByCarrierId", r -> page(st.find("cars", r.params(), c -> holds(c.get("carrierIds"), myCarrier(r)) && onWay(r, c, "archivesCar"), Set.of("onWayMark")), r, x -> car(x, r)));
        on("POST", "api/basearchives/CarrierApp/bindCarList", r -> page(st.find("cars", r.params(), c -> holds(c.get("carrierIds"), myCarrier(r)), Set.of()), r, x -> car(x, r)));
        on("GET", "api/basearchives/CarApp/queryByLicensePlateNo", r -> car(found(st.first("cars", c -> str(c.get("licensePlateNo")).equals(r.s("licensePlateNo"))), "未找到该车辆"), r));
        on("GET", "api/basearchives/CarApp/queryTrailerByLicensePlateNo", this::trailersOf);
        on("POST", "api/basearchives/CarrierApp/bindCar", this::carrierBindCar);
        on("POST", "api/basearchives/CarrierApp/unBindCar", r -> link("cars", r.s("carId"), "carrierIds", myCarrier(r), false));
        on("GET", "api/basearchives/CarrierApp/checkDriverCarInfo", this::checkDriverCar);
        on("GET", "api/basearchives/CarEmission/listNoPage", r -> array("carEmissions", r, null, null));
        on("GET", "api/basearchives/CarType/listNoPage", r -> array("carTypes", r, null, null));
        on("GET", "api/system/DictionaryData/getListByTypeDataCode/{code}", r -> dict(r.v("code")));
        on("GET", "api/system/DictionaryData/getDataByTypeCode/{code}", r -> dict(r.v("code")));

        // ---- carriers ----
        on("POST", "api/basearchives/ArchivesCarrierScoreRecord/list", r -> list("carrierScores", r));
        on("POST", "api/basearchives/Carrier", this::createCarrier);
        on("PUT", "api/basearchives/Carrier", r -> update("carriers", r));
        on("POST", "api/basearchives/Carrier/approve/list", r -> list("carrierOrgs", r));
        on("GET", "api/basearchives/Carrier/carrierList", r -> array("carriers", r, null, null));
        on("POST", "api/basearchives/Carrier/check-before-edit/{id}", r -> {
            if (st.first("carrierOrgs", o -> str(o.get("archivesCarrier")).equals(r.v("id")) && str(o.get("examineStatus")).equals("0")) != null) {
                throw new Fail(500, "资料审核中，暂不能修改");
            }
            return ok();
        });
        on("POST", "api/basearchives/Carrier/org/bind/{org}", r -> bindOrgs(myCarrier(r), r.body));
        on("POST", "api/basearchives/Carrier/org/unbind/{organizeId}", r -> {
            for (JsonElement e : items(r.body)) { // [{baseOrganize, capacity}]: the identity held in the organisation
                for (JsonObject o : st.all("carrierOrgs")) {
                    if (str(o.get("archivesCarrier")).equals(myCarrier(r)) && str(o.get("baseOrganize")).equals(r.v("organizeId"))
                            && str(o.get("capacity")).equals(str(e.getAsJsonObject().get("capacity")))) {
                        st.remove("carrierOrgs", id(o));
                    }
                }
            }
            return ok();
        });
        on("GET", "api/basearchives/Carrier/role/list", r -> array("roles", r, x -> str(x.get("archivesCarrier")).equals(myCarrier(r)), null));
        on("GET", "api/basearchives/Carrier/subCarrier/list", this::subAccounts);
        on("POST", "api/basearchives/Carrier/subCarrier/role", this::subAccountRoles);
        on("POST", "api/basearchives/CarrierApp/bindSubCarrier", this::bindSubAccount);
        on("GET", "api/basearchives/Carrier/{id}", r -> {
            JsonObject c = st.need("carriers", r.v("id")).deepCopy();
            c.add("carrierOrganizeEntities", arr(st.find("carrierOrgs", new JsonObject(), o -> str(o.get("archivesCarrier")).equals(r.v("id")), Set.of())));
            return c;
        });

        // ---- drivers and escorts ----
        on("POST", "api/basearchives/CarrierApp/bindDriver", r -> {
            JsonObject d = found(st.first("drivers", x -> str(x.get("identityNo")).equals(r.s("identityNo"))), "该身份证号未注册");
            if (r.s("mobile").isEmpty()) {
                return ok(); // first step: the ID number is known, the phone confirms it
            }
            if (!r.s("mobile").equals(str(d.get("mobile")))) {
                throw new Fail(500, "身份证号与手机号不匹配");
            }
            return link("drivers", id(d), "carrierIds", need(myCarrier(r), "请先完成承运商认证"), true);
        });
        on("POST", "api/basearchives/CarrierApp/unBindDriver", r -> link("drivers", r.s("driverId"), "carrierIds", myCarrier(r), false));
        on("POST", "api/basearchives/CarrierApp/bindDriverList", r -> page(st.find("drivers", r.params(), d -> holds(d.get("carrierIds"), myCarrier(r)), Set.of()), r, null));
        on("POST", "api/basearchives/appDriver/listByCarrierId", r -> page(st.find("drivers", r.params(), d -> holds(d.get("carrierIds"), myCarrier(r)) && onWay(r, d, "archivesDriver"), Set.of("onWayMark")), r, null));
        on("POST", "api/basearchives/CarrierApp/createDriver", r -> addPerson(r, "drivers", "identityNo", "carrierIds", myCarrier(r)));
        on("POST", "api/basearchives/appDriver/create", r -> addPerson(r, "drivers", "identityNo", null, null));
        on("PUT", "api/basearchives/CarrierApp/updateDriver", r -> update("drivers", r));
        on("POST", "api/basearchives/appDriver/update", r -> update("drivers", r));
        on("GET", "api/basearchives/appDriver/checkDriver", r -> {
            JsonObject d = st.get("drivers", myDriver(r));
            JsonObject o = new JsonObject();
            o.addProperty("checkDriver", d != null);
            o.addProperty("capacity", d == null ? 0 : (int) num(d.get("capacity")));
            return o;
        });
        on("GET", "api/basearchives/appDriver/info", r -> {
            JsonObject d = st.need("drivers", r.s("driverId").isEmpty() ? myDriver(r) : r.s("driverId")).deepCopy();
            d.add("supercargoEntities", arr(st.find("supercargos", new JsonObject(), x -> str(x.get("archivesDriver")).equals(id(d)), Set.of())));
            return d;
        });
        on("POST", "api/basearchives/driverCar/car/{licensePlateNo}", r -> {
            JsonObject c = found(st.first("cars", x -> str(x.get("licensePlateNo")).equals(r.v("licensePlateNo"))), "未找到该车辆");
            return array("drivers", r, d -> holds(c.get("driverIds"), id(d)), null);
        });
        on("POST", "api/basearchives/Supercargo/list", r -> page(st.find("supercargos", r.params(),
                x -> !r.s("selfArchivesDriver").matches("true|1") || str(x.get("archivesDriver")).equals(myDriver(r)), Set.of("selfArchivesDriver")), r, null));
        on("GET", "api/basearchives/Supercargo/{id}", r -> detail("supercargos", r.v("id")));
        on("POST", "api/basearchives/appSupercargo", r -> addPerson(r, "supercargos", "identityId", null, null));
        on("PUT", "api/basearchives/appSupercargo", r -> update("supercargos", r));
        on("GET", "api/basearchives/appSupercargo/checkSupercargo", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("checkSupercargo", st.get("supercargos", mySupercargo(r)) != null);
            o.addProperty("archivesSupercargo", mySupercargo(r));
            return o;
        });

        // ---- reference data ----
        on("GET", "api/basearchives/MaterialClassification/queryChemicalProductCategory", r -> array("materialClasses", r, null, null));
        on("POST", "api/basearchives/Material/list", r -> list("materials", r));
        on("POST", "api/basearchives/Region/list", r -> list("regions", r));
        on("POST", "api/basearchives/Bank/list", r -> list("banks", r));
        on("POST", "api/basearchives/BankClassification/list", r -> list("bankClasses", r));
        on("GET", "api/basearchives/SystemParam/queryAppFilterOrganValue", r -> {
            JsonObject p = st.first("systemParams", x -> str(x.get("code")).equals("appFilterOrgan"));
            return new JsonPrimitive(p == null ? "" : str(p.get("value")));
        });
        on("GET", "api/transport/AccessCar/liftingType", r -> dict("liftingType"));
        on("POST", "api/basearchives/ShippingActionResaon/listByActionType/{type}", r -> array("reasons", r, x -> str(x.get("actionType")).equals(r.v("type")), null));
        on("GET", "api/permission/Organize/DepartmentList", r -> list("organizes", r));
        on("GET", "api/permission/Organize/list", r -> list("organizes", r));
        on("GET", "api/permission/Organize/oraganizeSelectorList", r -> array("organizes", r, null, null));
        on("POST", "api/permission/Organize/examOrganize", r -> array("organizes", r, o -> st.first("papers", p -> str(p.get("baseOrganize")).equals(id(o))) != null, null));

        // ---- roles and menus ----
        on("GET", "api/permission/Role", r -> wrapList(array("roles", r, x -> !x.has("archivesCarrier") || str(x.get("archivesCarrier")).equals(myCarrier(r)), null)));
        on("GET", "api/permission/Role/{id}", r -> {
            JsonObject o = detail("roles", r.v("id"));
            o.addProperty("moduleIds", String.join(",", list(o.get("module"))));
            return o;
        });
        on("POST", "api/permission/Role/createAppRole", r -> {
            if (st.first("roles", x -> str(x.get("fullName")).equals(r.s("fullName")) && str(x.get("archivesCarrier")).equals(myCarrier(r))) != null) {
                throw new Fail(500, "角色名称已存在");
            }
            JsonObject o = body(r);
            o.addProperty("category", "CarrierRole");
            o.addProperty("archivesCarrier", myCarrier(r));
            st.add("roles", o);
            return ok();
        });
        on("POST", "api/permission/Role/updateAppRole/{id}", r -> { st.touch(merge(st.need("roles", r.v("id")), r.b())); return ok(); });
        on("DELETE", "api/permission/Role/{id}", r -> { st.remove("roles", r.v("id")); return null; }); // no data: the screen reads a role list
        on("GET", "api/system/Menu", r -> wrapList(tree(st.find("menus", r.params(), null, Set.of()))));

        // ---- files ----
        on("POST", "api/file/Uploader/annexpic", this::upload);

        // ---- exams ----
        on("GET", "eduction/eduPaper/waitlist", r -> {
            JsonObject o = new JsonObject();
            List<JsonObject> all = st.find("papers", r.params(), null, Set.of("paperTest"));
            o.add("records", Store.page(all, r.params()).get("list"));
            o.addProperty("total", all.size());
            return o;
        });
        on("GET", "eduction/eduPaper/getPaperQuestionList", r -> {
            JsonObject o = new JsonObject();
            List<JsonObject> q = st.find("questions", new JsonObject(), x -> str(x.get("paperId")).equals(r.s("paperId")), Set.of());
            q.sort(Comparator.comparingDouble(x -> num(x.get("sort"))));
            o.add("records", arr(q));
            return o;
        });
        on("POST", "eduction/eduPaper/commitPaper", this::commitPaper);

        // ---- notices, suggestions ----
        on("POST", "api/message/ExpireMessageList", r -> page(st.find("notices", new JsonObject(),
                n -> str(n.get("userId")).equals(id(r.user)) || (!r.s("isContainNotice").equals("false") && str(n.get("userId")).isEmpty()), Set.of()), r, n -> read(n, r)));
        on("GET", "api/message/Notice", r -> page(st.find("notices", r.params(), n -> str(n.get("userId")).isEmpty(), Set.of()), r, n -> read(n, r)));
        on("GET", "api/message/ReadInfo/{id}", r -> {
            JsonObject n = st.need("notices", r.v("id"));
            if (st.first("noticeReads", x -> str(x.get("noticeId")).equals(r.v("id")) && str(x.get("userId")).equals(id(r.user))) == null) {
                JsonObject m = new JsonObject();
                m.addProperty("noticeId", r.v("id"));
                m.addProperty("userId", id(r.user));
                st.add("noticeReads", m);
            }
            return read(n, r);
        });
        on("POST", "api/system/SysSuggest", r -> create("suggestions", r));
        on("POST", "api/message/sendSms", r -> create("smsLog", r));

        // ---- supply hall ----
        on("POST", "api/supplyhall/RobData/list", r -> page(offers(r, 0), r, x -> offer(x, r)));
        on("POST", "api/supplyhall/RobData/queryOnGrabbingList", r -> page(offers(r, 1), r, x -> offer(x, r)));
        on("POST", "api/supplyhall/RobData/list/{phone}", r -> page(offers(r, 2), r, x -> offer(x, r)));
        on("POST", "api/supplyhall/RobData/robDataCount/{codes}", r -> {
            JsonObject o = new JsonObject();
            for (String c : r.v("codes").split(",")) {
                o.addProperty(c, offers(r, (int) num(new JsonPrimitive(c))).size());
            }
            return o;
        });
        on("GET", "api/supplyhall/driverrob/verificationBeforeQuotation/{id}", this::checkPrice);
        on("POST", "api/supplyhall/driverrob", this::quote);
        on("POST", "api/supplyhall/RobData/cancelQuotation", r -> {
            JsonObject rd = st.need("robData", r.s("id"));
            lock(rd, r.b());
            JsonObject q = found(myQuote(r, id(rd)), "您尚未报价");
            q.addProperty("deleteMark", 1);
            return ok();
        });
        on("POST", "api/permission/UserFocusLine/list", r -> array("focusLines", r, x -> str(x.get("userId")).equals(id(r.user)), null));
        on("POST", "api/permission/UserFocusLine/save", r -> { JsonObject o = body(r); o.addProperty("userId", id(r.user)); st.add("focusLines", o); return ok(); });
        on("POST", "api/permission/UserFocusLine/update", r -> update("focusLines", r));
        on("POST", "api/permission/UserFocusLine/delete/{id}", r -> { st.remove("focusLines", r.v("id")); return ok(); });

        // ---- shippings (waybills) ----
        on("GET", "api/transport/Shipping/{id}", r -> detail("shippings", r.v("id")));
        // The gate's swapped-ID-card scan sends the waybill QR's shippingNo as the id.
        on("GET", "api/transport/ShippingApp/receiveOrderDetail", r -> shippingDetail(found(st.first("shippings",
                x -> id(x).equals(r.s("id")) || str(x.get("shippingNo")).equals(r.s("id"))), "记录不存在")));
        on("POST", "api/transport/ShippingApp/sendCarOrderList/{sendStatus}", r -> page(st.find("shippings", r.params(),
                mine(r).and(x -> str(x.get("sendStatus")).equals(r.v("sendStatus"))), Set.of("sendStatus")), r, null));
        on("POST", "api/transport/ShippingApp/sendCarOrderCount/{codes}", r -> {
            JsonObject o = new JsonObject();
            for (String c : r.v("codes").split(",")) {
                o.addProperty(c, st.find("shippings", r.params(), mine(r).and(x -> str(x.get("sendStatus")).equals(c)), Set.of()).size());
            }
            return o;
        });
        on("GET", "api/transport/ShippingApp/selectSettlementSum", r -> {
            JsonObject o = new JsonObject();
            for (int i = 1; i <= 3; i++) {
                String c = String.valueOf(i);
                o.addProperty("labelCode" + i, st.find("shippings", new JsonObject(), mine(r).and(x -> str(x.get("sendStatus")).equals(c)), Set.of()).size());
            }
            return o;
        });
        on("POST", "api/transport/ShippingApp/assignDriverAndVehicle", this::assign);
        on("POST", "api/transport/ShippingApp/cancelAssignCarCheck/{id}", r -> {
            if (!str(st.need("shippings", r.v("id")).get("sendStatus")).equals("2")) {
                throw new Fail(500, "该运单当前状态不可取消派车");
            }
            r.msg = "确定取消该运单的派车吗？";
            return null;
        });
        on("POST", "api/transport/ShippingApp/cancelAssignCar", r -> change("shippings", r, "2", x -> {
            x.addProperty("sendStatus", 1);
            x.addProperty("sendCarMark", "0");
            for (String f : new String[]{"archivesCar", "archivesCarName", "archivesDriver", "archivesDriverName", "driverMoble", "archivesDriverIdentity"}) {
                x.addProperty(f, "");
            }
        }));
        on("POST", "api/transport/ShippingApp/carrierGreenChannel", r -> change("shippings", r, null, x -> x.addProperty("greenChannel", 1)));
        on("POST", "api/transport/ShippingApp/buyPolicyWriteBack/{id}", r -> { st.touch(st.need("shippings", r.v("id"))).addProperty("policyNo", "PN" + digits(8)); return ok(); });
        on("POST", "api/transport/ShippingApp/UpdateTakeCardIdentityNo", r -> change("shippings", r, null, x -> x.addProperty("takeCardIdentityNo", r.s("takeCardIdentityNo"))));
        on("POST", "api/transport/ShippingApp/confirmFreight", r -> change("shippings", r, null, x -> x.addProperty("confirmationMark", 1)));
        on("POST", "api/transport/ShippingApp/accessControlList", r -> list("shippings", r));
        on("POST", "api/transport/ShippingApp/complete/{id}", r -> { JsonObject o = body(r); o.addProperty("roleId", r.v("id")); st.add("clockIns", o); return ok(); });
        on("POST", "api/transport/ShpTrajectory", r -> create("trajectories", r));
        on("GET", "api/transport/transportWhiteList/queryLoadingMaterialById", r -> Store.copy(found(st.first("handlings", x -> str(x.get("shippingNo")).equals(r.s("shippingNo"))), "未找到装卸信息")));
        on("DELETE", "api/transport/HandlingRecordDetail", this::deleteHandlingDetails);

        // ---- settlement ----
        on("POST", "api/transport/LogisticsBilling", this::createBilling);
        on("POST", "api/transport/LogisticsBilling/list", r -> page(st.find("billings", r.params(), x -> str(x.get("archivesCarrier")).equals(myCarrier(r)), Set.of()), r, null));
        on("PUT", "api/transport/LogisticsBilling/invalid", r -> {
            JsonObject b = st.need("billings", r.s("id"));
            if (str(b.get("status")).equals("2")) {
                throw new Fail(500, "已结算的账单不能作废");
            }
            st.touch(b).addProperty("status", 4);
            for (JsonObject x : st.all("shippings")) {
                if (str(x.get("billingId")).equals(id(b))) {
                    st.touch(x).addProperty("billingId", "");
                }
            }
            return ok();
        });
        on("POST", "api/transport/LogisticsBilling/receiveOrderListForPendingSettle", r -> page(st.find("shippings", r.params(),
                mine(r).and(x -> str(x.get("billingId")).isEmpty() && str(x.get("sendStatus")).equals("3")), Set.of()), r, null));
        on("POST", "api/transport/LogisticsBilling/{id}", r -> page(st.find("shippings", new JsonObject(), x -> str(x.get("billingId")).equals(r.v("id")), Set.of()), r, null));
        on("POST", "api/transport/ShippingApp/receiveOrderListForSettle/{state}", r -> page(st.find("shippings", r.params(), mine(r).and(x -> settleState(x, r.v("state"))), Set.of()), r, x -> {
            boolean settled = settleState(x, "3");
            x.addProperty("isAccount", settled ? 1 : 0);
            x.addProperty("accountTime", settled ? str(st.get("billings", str(x.get("billingId"))).get("lastModifyTime")) : "");
            return x;
        }));

        // ---- large orders (dispatch plans) ----
        // The carrier's large orders; tab type 1 = quantity left to dispatch, 2 = all dispatched; excludeIds = orders already picked.
        on("POST", "api/transport/LargeOrderSupplyApp/list", r -> page(st.find("largeOrders", r.params(), mine(r).and(x ->
                (num(x.get("currentAssignableQuantity")) > 0) == r.s("type").equals("1") && !list(r.b().get("excludeIds")).contains(id(x))), Set.of("type")), r, null));
        on("GET", "api/transport/LargeOrderSupply/{id}", r -> detail("largeOrders", r.v("id")));
        on("POST", "api/transport/LargeOrderSupply/dispatchList/{id}", r -> array("shippings", r, x -> str(x.get("largeOrderSupply")).equals(r.v("id")) && num(x.get("deleteMark")) != 1, null));
        on("POST", "api/transport/LargeOrderSupplyApp/dispatch", r -> {
            JsonObject lo = st.need("largeOrders", r.s("id"));
            lock(lo, r.b());
            for (JsonElement vo : items(r.b().get("largeOrderSupplyDispatchVOList"))) {
                dispatch(r, lo, vo.getAsJsonObject(), vo.getAsJsonObject());
            }
            return ok();
        });
        on("POST", "api/transport/LargeOrderSupplyApp/mergeDispatch/{mode}", r -> {
            for (JsonElement d : items(r.b().get("detailList"))) {
                JsonObject lo = st.need("largeOrders", str(d.getAsJsonObject().get("largeOrderSupply")));
                lock(lo, d.getAsJsonObject());
                dispatch(r, lo, d.getAsJsonObject(), r.b());
            }
            return ok();
        });
        on("POST", "api/transport/LargeOrderSupplyApp/cancelDispatch", this::cancelDispatch);

        // ---- supply of the plant: docks, queues, lineups ----
        on("POST", "api/basearchives/ArchivesQueueLine/list", r -> list("queueLines", r));
        on("POST", "api/basearchives/StoreZone/list", r -> list("storeZones", r));
        on("POST", "api/basearchives/LoadingDock/list", r -> list("loadingDocks", r));
        on("PUT", "api/basearchives/LoadingDock", r -> { st.touch(merge(st.need("loadingDocks", r.s("id")), r.b())); return ok(); });
        // The toggle keeps the dock's stamp: the dock screen sends the loaded lastModifyTime again on the next toggle.
        on("PUT", "api/basearchives/LoadingDock/closed", r -> { JsonObject d = st.need("loadingDocks", r.s("id")); lock(d, r.b()); names(merge(d, r.b())); return ok(); });
        on("POST", "api/transport/DelivbillBLineup/call", this::callNext);
        on("POST", "api/transport/DelivbillBLineup/AppAppointCall", r -> move(r, "45", 5, this::callTo, "callRecords"));
        on("POST", "api/transport/DelivbillBLineup/appointCall", r -> r.s("callType").equals("0")
                ? move(r, "5", 4, this::uncall, null) : move(r, "4", 5, this::callTo, "callRecords"));
        on("POST", "api/transport/DelivbillBLineupApp/appAppointCall", r -> move(r, "45", 5, this::callTo, "callRecords"));
        on("POST", "api/transport/DelivbillBLineupApp/designatedLoadingDock", r -> move(r, "45", 5, this::callTo, "callRecords"));
        on("POST", "api/transport/DelivbillBLineupApp/appCancleAppointCall", r -> move(r, "5", 4, this::uncall, null));
        for (String base : new String[]{"api/transport/DelivbillBLineup/", "api/transport/DelivbillBLineupApp/"}) {
            on("POST", base + "startLoading", r -> move(r, "45", 6, (x, q) -> {
                x.addProperty("startLoadingTime", st.now());
                x.addProperty("loadingUserName", str(q.user.get("userName")));
            }, null));
            on("POST", base + "endLoading", r -> move(r, "6", 7, this::endLoading, "loadingRecords"));
            on("POST", base + "cancelLoading", r -> move(r, "6", 5, (x, q) -> x.addProperty("startLoadingTime", ""), null));
        }
        on("POST", "api/transport/DelivbillBLineup/deleteLoading", r -> move(r, "", -1, (x, q) -> x.addProperty("deleteMark", 1), null));
        on("POST", "api/transport/DelivbillBLineupApp/deleteOutboundOrder", r -> move(r, "7", 8, (x, q) -> { }, null));
        on("GET", "api/transport/DelivbillBLineup/list/{dock}", r -> page(st.find("lineups", new JsonObject(),
                x -> str(x.get("unlplace")).equals(r.v("dock")) && status(x, "56"), Set.of()), r, this::line));
        on("POST", "api/transport/DelivbillBLineup/stayList/{zone}", r -> page(st.find("lineups", r.params(),
                x -> status(x, "4") && (r.v("zone").isEmpty() || str(x.get("pkPartition")).equals(zoneOf(r.v("zone")))), Set.of()), r, this::line));
        on("POST", "api/transport/DelivbillBLineup/stayCount", r -> new JsonPrimitive(st.find("lineups", r.params(), x -> status(x, "4"), Set.of()).size()));
        on("POST", "api/transport/DelivbillBLineup/queryLoadingRecord", r -> list("loadingRecords", r));
        on("POST", "api/transport/DelivbillBLineupApp/lineUpList/{type}", r -> page(st.find("lineups", r.params(), x -> lineUpType(x, r.v("type")), Set.of()), r, this::line));
        on("POST", "api/transport/DelivbillBLineupApp/lineUpCount/{codes}", r -> {
            JsonObject o = new JsonObject();
            for (String c : r.v("codes").split(",")) {
                o.addProperty(c, st.find("lineups", r.params(), x -> lineUpType(x, c), Set.of()).size());
            }
            return o;
        });
        on("POST", "api/transport/DelivbillBLineupApp/lineUpInfo", r -> array("lineups", r, null, this::line, "type"));
        on("POST", "api/transport/DelivbillBLineupApp/notCallNum", this::notCallNum);

        // ---- filling of dangerous goods ----
        on("POST", "api/transport/ShippingDangerChemical/lineupList", r -> page(st.find("lineups", r.params(), x ->
                (r.s("hasWeight").equals("true") ? status(x, "56") : status(x, "45"))
                        && (r.s("isAppointLoadingDock").isEmpty() || str(x.get("appointLoadingDock")).isEmpty() != r.s("isAppointLoadingDock").equals("true")),
                Set.of("hasWeight", "isAppointLoadingDock")), r, this::line));
        on("POST", "api/transport/ShippingDangerChemical/appointLoadingDock", r -> {
            JsonObject x = st.need("lineups", r.s("id"));
            x.addProperty("appointLoadingDock", r.s("appointLoadingDock"));
            names(x);
            st.touch(x);
            return ok();
        });
        on("POST", "api/transport/ShippingDangerChemical/checkMaterial", r -> {
            JsonObject x = lineupOfBill(r.s("id"));
            JsonObject o = new JsonObject();
            o.addProperty("checkMaterial", str(x.get("needCheckMaterial")).equals("1") && str(x.get("tankCleaningCertificate")).isEmpty());
            return o;
        });
        on("POST", "api/transport/ShippingDangerChemical/updateExtendConfirmStatus", r -> {
            JsonObject x = lineupOfBill(r.s("logisticsDelivbillH"));
            // Kept on the bill's extension: the lineup's stamp stays, as the filling screen starts loading
            // after these checks with the stamp it listed.
            x.addProperty("tankCleaningCertificate", r.s("tankCleaningCertificate"));
            x.addProperty("extendConfirmStatus", 1);
            return ok();
        });
        on("POST", "api/transport/ShippingDangerChemical/confirmUseProtectiveEquipment/{identityType}", r -> {
            // identity = the driver (identityType 1) or escort (5) id: marks that person's lineups in the plant.
            String f = r.v("identityType").equals("5") ? "archivesSupercargo" : "archivesDriver";
            List<JsonObject> rows = st.find("lineups", new JsonObject(), x -> str(x.get(f)).equals(r.s("identity")) && status(x, "456"), Set.of());
            found(rows.isEmpty() ? null : rows.get(0), "记录不存在");
            for (JsonObject x : rows) {
                x.addProperty("useProtectiveEquipmentPic" + r.v("identityType"), r.s("useProtectiveEquipmentPic"));
                x.addProperty("protectiveEquipmentMark" + r.v("identityType"), 1);
            }
            return ok();
        });
        on("POST", "api/transport/ShippingDangerChemical/saveLeadSealNumber", r -> move(r, "6", 7, (x, q) -> {
            x.addProperty("leadSealNumber", q.s("leadSealNumber"));
            x.addProperty("leadSealNumberPic", q.s("leadSealNumberPic"));
            endLoading(x, q);
        }, "loadingRecords"));
        on("POST", "api/transport/ShippingDangerChemical/refuseFill", r -> {
            move(r, "456", 9, (x, q) -> {
                x.addProperty("refuseFillReason", q.s("refuseFillReason"));
                x.addProperty("refuseFillRemark", q.s("refuseFillRemark"));
            }, "refuseFills");
            return null;
        });
        on("POST", "api/transport/ShippingDangerChemical/callRecord", r -> list("callRecords", r));
        on("POST", "api/transport/ShippingDangerChemical/loadingRecord", r -> list("loadingRecords", r));
        on("POST", "api/transport/DelivbillHRefuseFill/list", r -> list("refuseFills", r));
        on("POST", "api/basearchives/Inspection/InsItemsListByInspection", r -> array("inspectionItems", r, null, null));
        on("POST", "api/transport/ShippingDangerChemical/queryInsItemsByInsClassCode/{code}", r -> {
            JsonArray out = array("inspectionItems", r, x -> str(x.get("insClassCode")).equals(r.v("code")), Set.of("logisticsDelivbillH", "shippingNo", "businessType"));
            for (JsonElement e : out) {
                JsonObject res = st.first("inspectionResults", x -> str(x.get("insPk")).equals(id(e.getAsJsonObject()))
                        && str(x.get("logisticsDelivbillH")).equals(r.s("logisticsDelivbillH")));
                e.getAsJsonObject().addProperty("insValue", res == null ? "" : str(res.get("insValue")));
                e.getAsJsonObject().addProperty("logisticsDelivbillH", r.s("logisticsDelivbillH"));
            }
            return out;
        });
        on("POST", "api/transport/ShippingDangerChemical/saveInspectionResult/{id}", r -> {
            for (JsonElement e : items(r.body)) {
                JsonObject in = e.getAsJsonObject().deepCopy();
                in.remove("id");
                in.addProperty("logisticsDelivbillH", r.v("id"));  // the bill in the path
                JsonObject old = st.first("inspectionResults", x -> str(x.get("insPk")).equals(str(in.get("insPk")))
                        && str(x.get("logisticsDelivbillH")).equals(str(in.get("logisticsDelivbillH"))));
                if (old != null) {
                    st.touch(merge(old, in));
                } else {
                    st.add("inspectionResults", in);
                }
            }
            return ok();
        });
        on("POST", "api/transport/LogisticsDelivbillHEvaluate", r -> {
            if (st.first("evaluations", x -> str(x.get("logisticsDelivbillH")).equals(r.s("logisticsDelivbillH"))
                    && str(x.get("evaluateRole")).equals(r.s("evaluateRole"))) != null) {
                throw new Fail(500, "该运单已评价");
            }
            return create("evaluations", r);
        });
        // No evaluation yet answers null data: HuPingActivity then shows the form to submit one.
        on("GET", "api/transport/LogisticsDelivbillHEvaluate/{id}/{role}", r -> Store.copy(st.first("evaluations",
                x -> str(x.get("logisticsDelivbillH")).equals(r.v("id")) && str(x.get("evaluateRole")).equals(r.v("role")))));

        // ---- gate ----
        on("POST", "api/basearchives/Railing/list", r -> list("railings", r));
        on("POST", "api/basearchives/Railing/listByUser", r -> array("railings", r, x -> holds(x.get("userIds"), id(r.user))
                || (!x.has("userIds") && holds(r.user.get("organizeIds"), str(x.get("baseOrganize")))), null));
        on("POST", "api/transport/AccessCar/artificialLiftingRod", this::lift);
        on("POST", "api/transport/AccessControl/artificialLiftingRod", this::lift);
        on("POST", "api/transport/AccessCar/historyList", r -> list("accessRecords", r));
        on("POST", "api/transport/AccessControl/artificialLiftingRodCheck", r -> {
            // The bill under delivbillHVO, the gate under railingVO; actionType 3 (empty out) lifts as type 2.
            JsonObject o = new JsonObject();
            o.add("delivbillHVO", bill(r.s("shippingNo"), r.s("licensePlateNo")).deepCopy());
            JsonObject g = found(st.first("railings", x -> id(x).equals(r.s("accessId")) || str(x.get("railing")).equals(r.s("accessId"))), "未查询到门禁");
            o.add("railingVO", g.deepCopy());
            o.addProperty("liftingType", r.s("actionType").equals("3") ? "2" : "1");
            o.addProperty("vehicleState", r.s("actionType").equals("1") ? "进厂" : r.s("actionType").equals("2") ? "出厂" : "空车出厂");
            o.addProperty("personMessage", "人工抬杆");
            return o;
        });
        on("POST", "api/transport/AccessCheck/checkDelivbill", this::checkBill);
        on("POST", "api/transport/AccessCheck/checkNeedCertifyVerify", r -> {
            JsonObject m = st.first("materials", x -> str(x.get("marCode")).equals(r.s("archivesMaterialCode")));
            return gatePage(new JsonObject(), m);
        });
        on("POST", "api/transport/AccessCheck/getNoPlanCertify", this::noPlanCheck);
        on("POST", "api/transport/AccessCheck/saveManualRegistration", r -> {
            JsonObject o = body(r);
            o.addProperty("manualRegistration", 1);
            names(o);
            st.add("accessChecks", o);
            return ok();
        });
        on("POST", "api/transport/AccessCheck/updateCertifyVerifyVO", r -> {
            // The screens send no id: the check of the bill, else the unverified one of the plate.
            String bill = r.s("logisticsDelivbillH");
            JsonObject x = st.get("accessChecks", r.s("id"));
            x = x != null ? x : st.first("accessChecks", ck -> !bill.isEmpty() ? str(ck.get("logisticsDelivbillH")).equals(bill)
                    : str(ck.get("licensePlateNo")).equals(r.s("licensePlateNo")) && str(ck.get("certifyVerifyMark")).isEmpty());
            x = x != null ? x : st.add("accessChecks", new JsonObject());
            lock(x, r.b());
            names(merge(x, r.b()));
            return st.touch(x).deepCopy();
        });
        on("POST", "api/transport/AccessCheck/updateSecureCheck", r -> {
            change("accessChecks", r, null, x -> {
                for (String f : new String[]{"secureCheckMark", "secureCheckReason", "enterFactorNumber"}) {
                    x.addProperty(f, r.s(f));
                }
            });
            return new JsonArray();
        });
        on("POST", "api/transport/AccessCheck/queryFactoryEntryHistory", r -> list("accessChecks", r));
        on("POST", "api/basearchives/Facilities/list", r -> list("facilities", r));
        on("POST", "api/basearchives/Facilities/parklist", this::parkList);
        on("PUT", "api/basearchives/Facilities/coordinate", r -> { st.touch(merge(st.need("facilities", r.s("id")), r.b())); return ok(); });

        // ---- no-pickup registrations ----
        on("POST", "api/transport/LogisticsNoPickupInformation", r -> create("noPickups", r));
        on("POST", "api/transport/LogisticsNoPickupInformation/list", r -> page(st.find("noPickups", r.params(), null, Set.of()), r, this::epochTimes));
        // no data: the list screen reads this answer as a (role) list, which "{}" is not
        on("DELETE", "api/transport/LogisticsNoPickupInformation/{id}", r -> { st.remove("noPickups", r.v("id")); return null; });
    }

    // ================= generic kinds =================

    static JsonObject ok() {
        return new JsonObject();
    }

    static String id(JsonObject o) {
        return o == null ? "" : str(o.get("id"));
    }

    /** The request body as a new record (its id dropped). */
    static JsonObject body(Req r) {
        JsonObject o = r.b().deepCopy();
        o.remove("id");
        return o;
    }

    JsonObject list(String c, Req r) {
        return page(st.find(c, r.params(), null, Set.of()), r, null);
    }

    JsonObject page(List<JsonObject> rows, Req r, UnaryOperator<JsonObject> deco) {
        JsonObject p = r.params();
        if (r.s("hasPage").equals("false")) {
            p.addProperty("pageSize", Math.max(1, rows.size()));
        }
        JsonObject out = Store.page(rows, p);
        if (deco != null) {
            JsonArray a = new JsonArray();
            for (JsonElement e : out.getAsJsonArray("list")) {
                a.add(deco.apply(e.getAsJsonObject()));
            }
            out.add("list", a);
        }
        return out;
    }

    JsonArray array(String c, Req r, Predicate<JsonObject> p, Set<String> skip) {
        return arr(st.find(c, r.params(), p, skip == null ? Set.of() : skip));
    }

    JsonArray array(String c, Req r, Predicate<JsonObject> p, UnaryOperator<JsonObject> deco, String skip) {
        JsonArray a = new JsonArray();
        for (JsonObject o : st.find(c, r.params(), p, Set.of(skip))) {
            a.add(deco.apply(o));
        }
        return a;
    }

    /** A computed quantity: whole numbers without ".0", others rounded to cents. */
    static JsonPrimitive amount(double d) {
        return d == Math.rint(d) ? new JsonPrimitive((long) d) : new JsonPrimitive(Math.round(d * 100) / 100.0);
    }

    /** The array e, or an empty one. */
    static JsonArray items(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject wrapList(JsonArray a) {
        JsonObject o = new JsonObject();
        o.add("list", a);
        return o;
    }

    JsonObject detail(String c, String id) {
        return st.need(c, id).deepCopy();
    }

    JsonObject create(String c, Req r) {
        JsonObject o = body(r);
        o.addProperty("userId", id(r.user));
        names(o);
        st.add(c, o);
        return ok();
    }

    /** Update by body id: lastModifyTime/checkTime must match, then every sent field is stored. */
    JsonObject update(String c, Req r) {
        JsonObject rec = st.need(c, r.s("id"));
        lock(rec, r.b());
        names(merge(rec, r.b()));
        st.touch(rec);
        return ok();
    }

    /** State change on the record with the body's id: lock, required current state, then edit. */
    JsonObject change(String c, Req r, String fromStatus, Consumer<JsonObject> edit) {
        JsonObject rec = st.need(c, r.s("id"));
        lock(rec, r.b());
        if (fromStatus != null && !str(rec.get("sendStatus")).equals(fromStatus)) {
            throw new Fail(500, "状态已变化，请刷新后重试");
        }
        edit.accept(rec);
        st.touch(rec);
        return ok();
    }

    JsonObject link(String c, String id, String field, String other, boolean add) {
        JsonObject rec = st.need(c, id);
        JsonArray a = rec.has(field) && rec.get(field).isJsonArray() ? rec.getAsJsonArray(field) : new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            if (!str(e).equals(other)) {
                out.add(e);
            }
        }
        if (add) {
            out.add(other);
        }
        rec.add(field, out);
        st.touch(rec);
        return ok();
    }

    JsonObject setField(String c, String id, String field, String value) {
        st.touch(st.need(c, id)).addProperty(field, value);
        return ok();
    }

    JsonArray dict(String typeCode) {
        return arr(st.find("dictionary", new JsonObject(), x -> str(x.get("typeCode")).equals(typeCode), Set.of()));
    }

    static JsonObject found(JsonObject o, String msg) {
        if (o == null) {
            throw new Fail(500, msg);
        }
        return o;
    }

    static String need(String id, String msg) {
        if (id.isEmpty()) {
            throw new Fail(500, msg);
        }
        return id;
    }

    static List<String> list(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.isJsonObject() ? Store.idOf(x.getAsJsonObject()) : str(x)));
        } else if (!str(e).isEmpty()) {
            out.addAll(Arrays.asList(str(e).split(",")));
        }
        return out;
    }

    /** Display names kept next to the ids they name (e.g. archivesCar -> archivesCarName). */
    private static final String[][] NAMES = {
            {"archivesCarType", "carTypes", "archivesCarTypeName"}, {"archivesCarEmission", "carEmissions", "archivesCarEmissionName"},
            {"bank", "banks", "bankName"}, {"baseOrganize", "organizes", "baseOrganizeName"}, {"unlplace", "loadingDocks", "unlplaceName"},
            {"appointLoadingDock", "loadingDocks", "appointLoadingDockName"}, {"archivesCar", "cars", "archivesCarName"},
            {"archivesDriver", "drivers", "archivesDriverName"}, {"archivesSupercargo", "supercargos", "supercargoName"},
            {"accessId", "railings", "railingName"}, {"archivesMaterialClassification", "materialClasses", "archivesMaterialClassificationName"}};

    void names(JsonObject o) {
        for (String[] n : NAMES) {
            JsonObject ref = st.get(n[1], str(o.get(n[0])));
            if (ref != null) {
                for (String f : new String[]{"fullName", "licensePlateNo", "driverName", "supercargoName", "dockName", "banName",
                        "emissionName", "railingName", "typeName", "name"}) {
                    if (!str(ref.get(f)).isEmpty()) {
                        o.addProperty(n[2], str(ref.get(f)));
                        break;
                    }
                }
            }
        }
        JsonObject car = st.get("cars", str(o.get("archivesCar")));
        JsonObject type = st.get("carTypes", str(o.get("archivesCarType")));
        if (type != null && !o.has("trailerMark") && type.has("trailerMark")) {
            o.add("trailerMark", type.get("trailerMark"));
        }
        JsonObject d = st.get("drivers", str(o.get("archivesDriver")));
        if (d != null) {
            o.addProperty("driverName", str(d.get("driverName")));
            o.addProperty("driverMoble", str(d.get("mobile")));
            o.addProperty("archivesDriverIdentity", str(d.get("identityNo")));
        }
        if (car != null) {
            o.addProperty("licensePlateNo", str(car.get("licensePlateNo")));
        }
    }

    // ================= users, login, SMS =================

    static String account(JsonObject u) {
        return str(u.get("userAccount"));
    }

    static int typ(JsonObject u) {
        return (int) num(u.get("identityTyp"));
    }

    String myCarrier(Req r) {
        return typ(r.user) == 2 ? str(r.user.get("identity")) : "";
    }

    String myDriver(Req r) {
        if (typ(r.user) == 1 && !str(r.user.get("identity")).isEmpty()) {
            return str(r.user.get("identity"));
        }
        return id(st.first("drivers", d -> str(d.get("mobile")).equals(account(r.user))));
    }

    String mySupercargo(Req r) {
        if (typ(r.user) == 5 && !str(r.user.get("identity")).isEmpty()) {
            return str(r.user.get("identity"));
        }
        return id(st.first("supercargos", d -> str(d.get("phone")).equals(account(r.user))));
    }

    /** Records of the current user: its carrier's, its driver's or its escort's (others see all). */
    Predicate<JsonObject> mine(Req r) {
        int t = typ(r.user);
        String me = str(r.user.get("identity"));
        String f = t == 2 ? "archivesCarrier" : t == 1 ? "archivesDriver" : t == 5 ? "archivesSupercargo" : null;
        return f == null || me.isEmpty() ? x -> true : x -> str(x.get(f)).equals(me);
    }

    String identityNoOf(JsonObject u) {
        if (!str(u.get("identityNo")).isEmpty()) {
            return str(u.get("identityNo"));
        }
        JsonObject d = st.get("drivers", str(u.get("identity")));
        if (d != null && typ(u) == 1) {
            return str(d.get("identityNo"));
        }
        JsonObject sc = st.get("supercargos", str(u.get("identity")));
        return sc != null && typ(u) == 5 ? str(sc.get("identityId")) : "";
    }

    JsonElement captchaImage() {
        String code = digits(4);
        String uuid = UUID.randomUUID().toString();
        s.captchas.put(uuid, code);
        JsonObject o = new JsonObject();
        o.addProperty("captchaOnOff", s.captchaOn);
        o.addProperty("isCaptchaOnOff", s.captchaOn);
        o.addProperty("uuid", uuid);
        o.addProperty("img", png(code));
        return o;
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(rnd.nextInt(10));
        }
        return b.toString();
    }

    /** The digits drawn with a 3x5 pixel font (no system fonts needed), as base64 PNG. */
    private String png(String code) {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        int k = 6;
        BufferedImage img = new BufferedImage(code.length() * 4 * k + 2 * k, 7 * k, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, rnd.nextInt(12) == 0 ? 0xB0B0B0 : 0xFFFFFF);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String g = font[code.charAt(i) - '0'];
            for (int c = 0; c < 15; c++) {
                if (g.charAt(c) == '1') {
                    for (int dx = 0; dx < k; dx++) {
                        for (int dy = 0; dy < k; dy++) {
                            img.setRGB(k + i * 4 * k + (c % 3) * k + dx, k + (c / 3) * k + dy, 0x1A4D8F);
                        }
                    }
                }
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks the image captcha (when on) and issues a 6-digit SMS code for the phone and purpose. */
    JsonElement sendSms(Req r, String phone, String purpose) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(500, "请输入正确的手机号");
        }
        if (s.captchaOn) {
            String want = s.captchas.get(r.s("uuid"));
            if (want == null || !want.equalsIgnoreCase(r.s("code"))) {
                throw new Fail(500, "图形验证码错误");
            }
            s.captchas.remove(r.s("uuid"));
        }
        String code = digits(6);
        s.smsCodes.put(purpose + ":" + phone, code);
        s.lastSms.put(phone, code);
        return ok();
    }

    JsonElement login(Req r) {
        String acc = r.s("account");
        String code = r.s("captcha");
        if (code.isEmpty() || !code.equals(s.smsCodes.get("2:" + acc))) {
            throw new Fail(500, "验证码错误");
        }
        JsonObject u = st.first("users", x -> account(x).equals(acc));
        if (u == null) {
            u = new JsonObject();
            u.addProperty("userAccount", acc);
            u.addProperty("userName", acc);
            u.addProperty("mobilePhone", acc);
            u.addProperty("identityTyp", 0);
            u.addProperty("identity", "");
            st.add("users", u);
        }
        String idNo = identityNoOf(u);
        String dev = r.s("deviceToken");
        String oldDev = str(u.get("deviceToken"));
        if (!idNo.isEmpty() && !oldDev.isEmpty() && !dev.equals(oldDev)) {
            if (r.s("identityNo").isEmpty()) {
                throw new Fail(604, "您正在新设备上登录，请验证身份证号");
            }
            if (!r.s("identityNo").equalsIgnoreCase(idNo)) {
                throw new Fail(400, "身份证号与账号不匹配");
            }
        }
        s.smsCodes.remove("2:" + acc);
        if (!dev.isEmpty()) {
            u.addProperty("deviceToken", dev);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(token, id(u));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("enCode", enCode(u));
        o.add("userInfo", userInfo(u));
        return o;
    }

    List<JsonObject> rolesOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject role : st.all("roles")) {
            if (holds(u.get("roleIds"), id(role))
                    || (role.has("identityTyp") && (int) num(role.get("identityTyp")) == typ(u) && str(u.get("carrierSub")).isEmpty())) {
                out.add(role);
            }
        }
        return out;
    }

    String enCode(JsonObject u) {
        List<String> codes = new ArrayList<>();
        rolesOf(u).forEach(x -> codes.add(str(x.get("enCode"))));
        return String.join(",", codes);
    }

    JsonObject userInfo(JsonObject u) {
        List<JsonObject> orgs = orgsOf(u);
        JsonObject i = new JsonObject();
        i.addProperty("headIcon", "");
        i.addProperty("identity", str(u.get("identity")));
        i.addProperty("identityCode", "");
        i.addProperty("identityName", "");
        i.addProperty("identityTyp", typ(u));
        i.addProperty("organizeId", orgs.isEmpty() ? "" : id(orgs.get(0)));
        i.addProperty("organizeName", orgs.isEmpty() ? "" : str(orgs.get(0).get("fullName")));
        i.addProperty("portalId", "");
        i.add("positionIds", new JsonArray());
        i.addProperty("prevLogin", 0);
        i.addProperty("prevLoginIPAddress", "");
        i.addProperty("prevLoginIPAddressName", "");
        i.addProperty("prevLoginTime", 0);
        i.addProperty("userAccount", account(u));
        i.addProperty("userId", id(u));
        i.addProperty("userName", str(u.get("userName")));
        i.addProperty("defaultAccessControl", str(u.get("defaultAccessControl")));
        i.addProperty("defaultAccessControlName", str(u.get("defaultAccessControlName")));
        return i;
    }

    /** The user's organizations: its organizeIds, plus those approved for its carrier. */
    List<JsonObject> orgsOf(JsonObject u) {
        Set<String> ids = new LinkedHashSet<>(list(u.get("organizeIds")));
        if (typ(u) == 2) {
            for (JsonObject b : st.all("carrierOrgs")) {
                if (str(b.get("archivesCarrier")).equals(str(u.get("identity"))) && str(b.get("examineStatus")).equals("2")) {
                    ids.add(str(b.get("baseOrganize")));
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String i : ids) {
            JsonObject o = st.get("organizes", i);
            if (o != null) {
                out.add(o);
            }
        }
        return out;
    }

    /** {userInfo, organizeList, appMenuList}: the menu tree holding the menus the user's roles grant (with their parents). */
    JsonElement currentUser(Req r) {
        Set<String> granted = new HashSet<>();
        rolesOf(r.user).forEach(x -> granted.addAll(list(x.get("module"))));
        List<JsonObject> menus = st.all("menus");
        Set<String> keep = new HashSet<>();
        for (JsonObject m : menus) {
            if (granted.contains(id(m)) || granted.contains(str(m.get("parentId")))) {
                for (JsonObject x = m; x != null && keep.add(id(x)); ) {
                    JsonObject cur = x;
                    x = st.first("menus", p -> id(p).equals(str(cur.get("parentId"))));
                }
            }
        }
        List<JsonObject> kept = new ArrayList<>();
        menus.forEach(m -> {
            if (keep.contains(id(m))) {
                kept.add(m);
            }
        });
        JsonObject o = new JsonObject();
        o.add("appMenuList", tree(kept));
        o.add("organizeList", arr(orgsOf(r.user)));
        o.add("userInfo", userInfo(r.user));
        return o;
    }

    /** Menus nested by parentId (children, hasChildren), ordered by sortCode. */
    JsonArray tree(List<JsonObject> menus) {
        Set<String> ids = new HashSet<>();
        menus.forEach(m -> ids.add(id(m)));
        List<JsonObject> sorted = new ArrayList<>(menus);
        sorted.sort(Comparator.comparingDouble(m -> num(m.get("sortCode"))));
        return kids(sorted, ids, null);
    }

    private JsonArray kids(List<JsonObject> menus, Set<String> ids, String parent) {
        JsonArray a = new JsonArray();
        for (JsonObject m : menus) {
            String p = str(m.get("parentId"));
            if (parent == null ? !ids.contains(p) : p.equals(parent)) {
                JsonObject c = m.deepCopy();
                JsonArray k = kids(menus, ids, id(m));
                c.add("children", k);
                c.addProperty("hasChildren", k.size() > 0);
                a.add(c);
            }
        }
        return a;
    }

    JsonElement toggleVoice(Req r) {
        int v = (int) num(r.user.get("appVoice")) == 0 ? 1 : 0;
        r.user.addProperty("appVoice", v);
        r.msg = v == 0 ? "语音播报已开启" : "语音播报已关闭";
        return new JsonPrimitive(v);
    }

    JsonElement setOnUser(Req r, String... fields) {
        for (String f : fields) {
            r.user.addProperty(f, r.s(f));
        }
        st.touch(r.user);
        return ok();
    }

    JsonElement phoneByIdentityNo(Req r) {
        String no = r.s("identityNo");
        JsonObject u = found(no.isEmpty() ? null : st.first("users", x -> identityNoOf(x).equalsIgnoreCase(no)), "未找到该身份证号绑定的账号");
        r.msg = account(u);
        return null;
    }

    JsonElement phoneFree(Req r, String phone) {
        if (phone.equals(account(r.user))) {
            throw new Fail(500, "新手机号不能与原手机号相同");
        }
        if (st.first("users", x -> account(x).equals(phone)) != null) {
            throw new Fail(500, "该手机号已被注册");
        }
        return ok();
    }

    JsonElement changeMobile(Req r, String coll, String recId, String field) {
        String m = r.s("mobile");
        if (!r.s("captcha").equals(s.smsCodes.get("0:" + m))) {
            throw new Fail(500, "验证码错误");
        }
        phoneFree(r, m);
        s.smsCodes.remove("0:" + m);
        r.user.addProperty("userAccount", m);
        r.user.addProperty("mobilePhone", m);
        st.touch(r.user);
        JsonObject rec = st.get(coll, recId);
        if (rec != null) {
            st.touch(rec).addProperty(field, m);
        }
        return null;
    }

    // ================= drivers, escorts, carriers, cars =================

    /** A driver/escort record: its ID number must be new; created by a carrier it is bound to it, else it becomes the user's identity. */
    JsonElement addPerson(Req r, String coll, String idField, String bindField, String carrier) {
        JsonObject o = body(r);
        String no = str(o.get(idField));
        if (!no.isEmpty() && st.first(coll, x -> str(x.get(idField)).equalsIgnoreCase(no)) != null) {
            throw new Fail(500, "该身份证号已存在");
        }
        o.addProperty("examineCode", 0);
        if (bindField != null) {
            JsonArray a = new JsonArray();
            a.add(need(carrier, "请先完成承运商认证"));
            o.add(bindField, a);
        }
        names(o);
        st.add(coll, o);
        if (coll.equals("supercargos")) {
            o.addProperty("supercargoCode", "YY" + id(o));
        }
        if (bindField == null && str(o.get("archivesDriver")).isEmpty()) {
            r.user.addProperty("identity", id(o));
            r.user.addProperty("identityTyp", coll.equals("drivers") ? 1 : 5);
        }
        return ok();
    }

    JsonElement createCarrier(Req r) {
        if (typ(r.user) == 2 && st.get("carriers", str(r.user.get("identity"))) != null) {
            throw new Fail(500, "您已提交过承运商认证");
        }
        JsonObject o = body(r);
        JsonElement orgs = o.remove("carrierOrganizeEntities");
        o.addProperty("baseUser", id(r.user));
        st.add("carriers", o);
        r.user.addProperty("identityTyp", 2);
        r.user.addProperty("identity", id(o));
        if (orgs != null) {
            bindOrgs(id(o), orgs);
        }
        return ok();
    }

    /** Binds organizations ([{baseOrganize, capacity}]) to a carrier, one link per organisation and identity (capacity), each waiting for approval (examineStatus 0). */
    JsonElement bindOrgs(String carrier, JsonElement list) {
        need(carrier, "请先完成承运商认证");
        for (JsonElement e : items(list)) {
            JsonObject in = e.getAsJsonObject();
            JsonObject b = st.first("carrierOrgs", x -> str(x.get("archivesCarrier")).equals(carrier) && str(x.get("baseOrganize")).equals(str(in.get("baseOrganize")))
                    && (int) num(x.get("capacity")) == (int) num(in.get("capacity")));
            if (b == null) {
                b = new JsonObject();
                b.addProperty("archivesCarrier", carrier);
                b.addProperty("baseOrganize", str(in.get("baseOrganize")));
                st.add("carrierOrgs", b);
            }
            b.addProperty("capacity", (int) num(in.get("capacity")));
            b.addProperty("examineStatus", 0);
            b.addProperty("examineMsg", "");
            JsonObject c = st.get("carriers", carrier);
            b.addProperty("archivesCarrierName", c == null ? "" : str(c.get("carrierName")));
            names(b);
            st.touch(b);
        }
        return ok();
    }

    JsonElement subAccounts(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject u : st.all("users")) {
            if (!myCarrier(r).isEmpty() && str(u.get("carrierSub")).equals(myCarrier(r))) {
                JsonObject o = new JsonObject();
                o.addProperty("userAccount", account(u));
                o.addProperty("userId", id(u));
                o.addProperty("userName", str(u.get("userName")));
                JsonArray roles = new JsonArray();
                for (String rid : list(u.get("roleIds"))) {
                    JsonObject role = st.get("roles", rid);
                    if (role != null) {
                        JsonObject x = new JsonObject();
                        x.addProperty("roleCode", str(role.get("enCode")));
                        x.addProperty("roleId", rid);
                        x.addProperty("roleName", str(role.get("fullName")));
                        roles.add(x);
                    }
                }
                o.add("subCarrierRoleList", roles);
                a.add(o);
            }
        }
        return a;
    }

    /** Sets a sub-account's roles (comma list); without roles the sub-account is released. */
    JsonElement subAccountRoles(Req r) {
        JsonObject u = found(st.first("users", x -> account(x).equals(r.s("mobile")) && str(x.get("carrierSub")).equals(myCarrier(r))), "未找到该子账号");
        JsonArray roles = new JsonArray();
        if (r.b().has("roles")) {
            list(r.b().get("roles")).forEach(roles::add);
        } else {
            u.addProperty("carrierSub", "");
            u.addProperty("identity", "");
            u.addProperty("identityTyp", 0);
        }
        u.add("roleIds", roles);
        st.touch(u);
        return ok();
    }

    JsonElement bindSubAccount(Req r) {
        String carrier = need(myCarrier(r), "请先完成承运商认证");
        JsonObject u = st.first("users", x -> account(x).equals(r.s("userAccount")));
        if (u != null && typ(u) != 0 && !str(u.get("identity")).equals(carrier)) {
            throw new Fail(500, "该手机号已注册其他身份");
        }
        if (u == null) {
            u = new JsonObject();
            u.addProperty("userAccount", r.s("userAccount"));
            st.add("users", u);
        }
        u.addProperty("userName", r.s("userName"));
        u.addProperty("identityTyp", 2);
        u.addProperty("identity", carrier);
        u.addProperty("carrierSub", carrier);
        JsonArray roles = new JsonArray();
        list(r.b().get("subCarrierRoleList")).forEach(roles::add);
        u.add("roleIds", roles);
        st.touch(u);
        return ok();
    }

    JsonElement addCar(Req r, String bindField, String owner) {
        JsonObject o = body(r);
        need(str(o.get("licensePlateNo")), "请输入车牌号");
        if (st.first("cars", x -> str(x.get("licensePlateNo")).equals(str(o.get("licensePlateNo")))) != null) {
            throw new Fail(500, "该车牌号已存在");
        }
        JsonArray a = new JsonArray();
        a.add(need(owner, "请先完成认证"));
        o.add(bindField, a);
        o.addProperty("examineCode", 0);
        names(o);
        media(o);
        st.add("cars", o);
        return ok();
    }

    /** A car update: the fields sent (onlyUpdateEntity is a flag, not a field), then back under review as the header says. */
    JsonElement updateCar(Req r) {
        JsonObject b = r.b().deepCopy();
        b.remove("onlyUpdateEntity");
        return change("cars", r, null, rec -> {
            boolean agreement = (int) num(rec.get("examineCode")) == 2; // an approved car's screens open only its transport agreement
            names(merge(rec, b));
            media(rec);
            if (agreement) {
                rec.addProperty("affiliateAuditStatus", 0);
            } else {
                rec.addProperty("examineCode", 0);
                rec.addProperty("examineMessage", "");
            }
        });
    }

    /** transportableMediaName: the dictionary texts of the media codes (transportableMedia, comma list), when any is known. */
    void media(JsonObject car) {
        List<String> codes = list(car.get("transportableMedia"));
        List<String> names = new ArrayList<>();
        for (String c : codes) {
            JsonObject d = st.first("dictionary", x -> str(x.get("typeCode")).equals("transportableMedia") && str(x.get("value")).equals(c.trim()));
            if (d != null) {
                names.add(str(d.get("text")));
            }
        }
        if (!names.isEmpty() || codes.isEmpty()) {
            car.addProperty("transportableMediaName", String.join(",", names));
        }
    }

    static boolean trailer(JsonObject car) {
        return str(car.get("trailerMark")).equals("1");
    }

    /** A car as the lists show it: trailerVO, carDefault and driverBind for the current user. */
    JsonObject car(JsonObject c, Req r) {
        JsonObject o = c.deepCopy();
        JsonObject t = st.get("cars", str(c.get("trailerId")));
        if (t != null) {
            o.add("trailerVO", t.deepCopy());
        }
        String me = myDriver(r);
        JsonObject d = st.get("drivers", me);
        o.addProperty("carDefault", d != null && str(d.get("defaultCar")).equals(id(c)) ? 1 : 0);
        o.addProperty("driverBind", !me.isEmpty() && holds(c.get("driverIds"), me) ? 1 : 0);
        return o;
    }

    /** onWayMark filter: 1 = on a dispatched waybill (sendStatus 2), 0 = free. */
    boolean onWay(Req r, JsonObject x, String field) {
        String want = r.s("onWayMark");
        if (want.isEmpty()) {
            return true;
        }
        boolean busy = st.first("shippings", sh -> str(sh.get(field)).equals(id(x)) && str(sh.get("sendStatus")).equals("2")) != null;
        return busy == want.equals("1");
    }

    JsonElement trailersOf(Req r) {
        JsonObject c = found(st.first("cars", x -> str(x.get("licensePlateNo")).equals(r.s("licensePlateNo"))), "未找到该车辆");
        JsonArray a = new JsonArray();
        for (JsonObject t : st.all("cars")) {
            if (trailer(t) && (id(t).equals(str(c.get("trailerId"))) || holds(t.get("driverIds"), myDriver(r)))
                    && str(t.get("licensePlateNo")).contains(r.s("trailerLicensePlateNo"))) {
                JsonObject o = t.deepCopy();
                o.addProperty("trailer", id(t));  // the gate's pickers name the trailer as trailer/trailerName
                o.addProperty("trailerName", str(t.get("licensePlateNo")));
                a.add(o);
            }
        }
        return a;
    }

    JsonElement carrierBindCar(Req r) {
        JsonObject c = found(st.first("cars", x -> str(x.get("licensePlateNo")).equals(r.s("licensePlateNo"))), "该车牌号未注册");
        if (r.s("engineNumber").isEmpty()) {
            return ok(); // first step: the plate is known, the engine number confirms it
        }
        if (!r.s("engineNumber").equalsIgnoreCase(str(c.get("engineNumber")))) {
            throw new Fail(500, "车牌号与发动机号不匹配");
        }
        return link("cars", id(c), "carrierIds", need(myCarrier(r), "请先完成承运商认证"), true);
    }

    /** Fails naming the side (司机 / 车辆) whose record is missing or not approved (examineCode 2). */
    JsonElement checkDriverCar(Req r) {
        JsonObject d = st.get("drivers", r.s("driverId"));
        JsonObject c = st.get("cars", r.s("carId"));
        if (d == null || (int) num(d.get("examineCode")) != 2) {
            throw new Fail(500, "司机信息不完整或未审核通过");
        }
        if (c == null || (int) num(c.get("examineCode")) != 2) {
            throw new Fail(500, "车辆信息不完整或未审核通过");
        }
        return ok();
    }

    // ================= supply hall =================

    JsonObject myQuote(Req r, String robData) {
        return st.first("quotes", q -> str(q.get("robData")).equals(robData) && str(q.get("userId")).equals(id(r.user)) && num(q.get("deleteMark")) != 1);
    }

    /** Tab 0: open and not quoted by me; 1: quoted by me, open; 2: quoted by me, closed (successMark = my quote's). */
    List<JsonObject> offers(Req r, int tab) {
        String won = r.s("successMark");
        String[] t = (r.s("tonnage") + ",").split(",", -1); // "min,max" on totalHaulage, an empty side unbounded
        return st.find("robData", r.params(), x -> {
            JsonObject q = myQuote(r, id(x));
            boolean open = str(x.get("shipStatus")).equals("0");
            double w = num(x.get("totalHaulage"));
            if ((!t[0].isEmpty() && w < Double.parseDouble(t[0])) || (!t[1].isEmpty() && w > Double.parseDouble(t[1]))) {
                return false;
            }
            if (tab == 0) {
                return open && q == null;
            }
            return q != null && open == (tab == 1) && (won.isEmpty() || str(q.get("successMark")).equals(won) || (won.equals("0") && str(q.get("successMark")).isEmpty()));
        }, Set.of("successMark", "offerTimeRange", "tonnage"));
    }

    JsonObject offer(JsonObject x, Req r) {
        JsonObject q = myQuote(r, id(x));
        double min = Double.MAX_VALUE;
        JsonObject won = null;
        for (JsonObject o : st.all("quotes")) {
            if (str(o.get("robData")).equals(id(x))) {
                min = Math.min(min, num(o.get("robAmount")));
                won = str(o.get("successMark")).equals("1") ? o : won;
            }
        }
        x.addProperty("sucLastModifyTime", won == null ? "" : str(won.get("lastModifyTime"))); // the deal: the winning quote
        if (won != null) {
            x.add("sucRobAmount", won.get("robAmount"));
        }
        if (min < Double.MAX_VALUE) {
            x.add("minRobAmount", amount(min));
        }
        if (q != null) {
            for (String f : new String[]{"robAmount", "grabAccount", "grabUserName", "successMark"}) {
                x.add(f, q.get(f));
            }
            x.addProperty("gtabLastModifyTime", str(q.get("lastModifyTime")));
        }
        boolean focus = false;
        for (JsonObject f : st.all("focusLines")) {
            focus |= str(f.get("userId")).equals(id(r.user)) && str(x.get("takeAddress")).contains(str(f.get("take")))
                    && str(x.get("arrivalAddress")).contains(str(f.get("arrival")));
        }
        x.addProperty("focusMark", focus ? "1" : "0");
        if (!x.has("companySubsidyPrice")) {
            x.addProperty("companySubsidyPrice", 0);
        }
        if (!x.has("dataDetailsEntities")) {
            x.add("dataDetailsEntities", new JsonArray());
        }
        return x;
    }

    JsonElement checkPrice(Req r) {
        JsonObject rd = st.need("robData", r.v("id"));
        JsonObject o = new JsonObject();
        String end = str(rd.get("endTime"));
        if (!str(rd.get("shipStatus")).equals("0") || (!end.isEmpty() && end.compareTo(st.now()) < 0)) {
            o.addProperty("promptStatus", 1);
            o.addProperty("message", "该货源已停止报价");
        } else if (myQuote(r, id(rd)) != null) {
            o.addProperty("promptStatus", 2);
            o.addProperty("message", "您已报过价，再次报价将覆盖上次报价，是否继续？");
        } else {
            o.addProperty("promptStatus", 3);
            o.addProperty("message", "");
        }
        return o;
    }

    /** A quote (accepType 1 takes the offer's unitPrice, 2 its own robAmount > 0); replaces my earlier one. */
    JsonElement quote(Req r) {
        JsonObject b = r.b();
        JsonObject rd = st.need("robData", r.s("robData").isEmpty() ? r.s("shipId") : r.s("robData"));
        if (!str(rd.get("shipStatus")).equals("0")) {
            throw new Fail(500, "该货源已停止报价");
        }
        lock(rd, b);
        double amount = r.s("accepType").equals("1") ? num(rd.get("unitPrice")) : num(b.get("robAmount"));
        if (amount <= 0) {
            throw new Fail(500, "请输入正确的报价");
        }
        JsonObject q = myQuote(r, id(rd));
        if (q == null) {
            q = new JsonObject();
            st.add("quotes", q);
        }
        merge(q, b);
        q.addProperty("robData", id(rd));
        q.add("robAmount", amount(amount));
        q.addProperty("userId", id(r.user));
        q.addProperty("grabAccount", account(r.user));
        q.addProperty("grabUserName", str(r.user.get("userName")));
        q.addProperty("robTime", st.now());
        st.touch(q);
        return ok();
    }

    // ================= shippings, settlement, large orders =================

    JsonElement assign(Req r) {
        JsonObject sh = st.need("shippings", r.s("id"));
        lock(sh, r.b());
        if (!str(sh.get("sendStatus")).equals("1")) {
            throw new Fail(500, "状态已变化，请刷新后重试");
        }
        st.need("cars", r.s("archivesCar"));
        st.need("drivers", r.s("archivesDriver"));
        sh.addProperty("archivesCar", r.s("archivesCar"));
        sh.addProperty("archivesDriver", r.s("archivesDriver"));
        sh.addProperty("insuranceMark", (int) num(r.b().get("insuranceMark")));
        sh.addProperty("sendStatus", 2);
        sh.addProperty("sendCarMark", "1");
        names(sh);
        st.touch(sh);
        return ok();
    }

    /**
     * A waybill as its detail screens read it: the goods rows (body, each with its delivbillBUnloadList) as
     * stored, else its large order's stowage rows at the waybill's share; driver and car from the linked records.
     */
    JsonObject shippingDetail(JsonObject sh) {
        JsonObject o = sh.deepCopy();
        names(o);
        if (!o.has("body")) {
            JsonObject lo = st.get("largeOrders", str(sh.get("largeOrderSupply")));
            JsonArray rows = lo == null ? new JsonArray() : items(lo.get("largeOrderSupplyStowageList")).deepCopy();
            double total = 0;
            for (JsonElement e : rows) {
                total += num(e.getAsJsonObject().get("stowageQuantity"));
            }
            for (JsonElement e : rows) {
                if (total > 0 && sh.has("assignQuantity")) {
                    JsonObject row = e.getAsJsonObject();
                    row.add("stowageQuantity", amount(num(row.get("stowageQuantity")) / total * num(sh.get("assignQuantity"))));
                }
            }
            o.add("body", rows);
        }
        for (JsonElement e : items(o.get("body"))) {
            if (!e.getAsJsonObject().has("delivbillBUnloadList")) {
                e.getAsJsonObject().add("delivbillBUnloadList", new JsonArray());
            }
        }
        return o;
    }

    /** receiveOrderListForSettle/{state}: 1 all completed, 2 not settled yet, 3 settled (the driver's tabs 全部/未结算/已结算). */
    boolean settleState(JsonObject x, String state) {
        JsonObject b = st.get("billings", str(x.get("billingId")));
        String bs = b == null ? "" : str(b.get("status"));
        switch (state) {
            case "1":
                return str(x.get("sendStatus")).equals("3");
            case "2":
                return str(x.get("sendStatus")).equals("3") && !bs.equals("2");
            case "3":
                return bs.equals("2");
            default:
                return true;
        }
    }

    /** A billing over the chosen waybills (logisticsBillingBForm[].logisticsDelivbillH); sums computed from them. */
    JsonElement createBilling(Req r) {
        JsonObject b = body(r);
        List<JsonObject> ships = new ArrayList<>();
        for (JsonElement e : items(b.get("logisticsBillingBForm"))) {
            JsonObject sh = st.need("shippings", str(e.getAsJsonObject().get("logisticsDelivbillH")));
            if (!str(sh.get("billingId")).isEmpty()) {
                throw new Fail(500, "运单" + str(sh.get("shippingNo")) + "已在结算中");
            }
            ships.add(sh);
        }
        if (ships.isEmpty()) {
            throw new Fail(500, "请选择运单");
        }
        double money = 0;
        double tax = 0;
        String from = str(ships.get(0).get("shippingDate")); // the span of the shipping dates, as the draft screen shows it
        String to = from;
        for (JsonObject sh : ships) {
            money += num(sh.get("actualAccountMoney"));
            tax += num(sh.get("actualAccountTaxMoney"));
            String d = str(sh.get("shippingDate"));
            from = !d.isEmpty() && d.compareTo(from) < 0 ? d : from;
            to = d.compareTo(to) > 0 ? d : to;
        }
        b.addProperty("billingStartTime", from);
        b.addProperty("billingEndTime", to);
        b.remove("logisticsBillingBForm");
        b.add("quantity", amount(money));
        b.add("billingTaxMoney", amount(tax));
        b.addProperty("number", ships.size());
        b.addProperty("status", 0);
        b.addProperty("archivesCarrier", myCarrier(r).isEmpty() ? r.s("archivesCarrier") : myCarrier(r));
        names(b);
        st.add("billings", b);
        b.addProperty("billingNo", "JS" + id(b));
        for (JsonObject sh : ships) {
            st.touch(sh).addProperty("billingId", id(b));
        }
        return ok();
    }

    /** One waybill from a large order: quantity taken from currentAssignableQuantity, added to dispatchQuantity. */
    void dispatch(Req r, JsonObject lo, JsonObject vo, JsonObject who) {
        double q = num(vo.get("assignQuantity"));
        if (q <= 0) {
            throw new Fail(500, "请输入正确的指派数量");
        }
        if (q > num(lo.get("currentAssignableQuantity"))) {
            throw new Fail(500, "指派数量超过可派数量");
        }
        JsonObject sh = new JsonObject();
        for (String f : new String[]{"archivesCar", "archivesDriver", "insuranceMark"}) {
            sh.addProperty(f, str(who.get(f)));
        }
        for (String f : new String[]{"baseOrganize", "largeOrderNo", "pickUpAddress", "paymentType", "requiredPickUpDate", "requiredDeliveryDate"}) {
            sh.addProperty(f, str(lo.get(f)));
        }
        sh.addProperty("largeOrderSupply", id(lo));
        sh.add("assignQuantity", amount(q));
        sh.addProperty("actualLoadQuantity", 0);
        sh.addProperty("sendStatus", 2);
        sh.addProperty("sendCarMark", "1");
        sh.addProperty("archivesCarrier", myCarrier(r));
        names(sh);
        st.add("shippings", sh);
        sh.addProperty("shippingNo", "YD" + id(sh));
        lo.add("currentAssignableQuantity", amount(num(lo.get("currentAssignableQuantity")) - q));
        lo.add("dispatchQuantity", amount(num(lo.get("dispatchQuantity")) + q));
        st.touch(lo);
    }

    JsonElement cancelDispatch(Req r) {
        JsonObject lo = st.need("largeOrders", r.s("id"));
        lock(lo, r.b());
        for (JsonElement e : items(r.b().get("largeOrderSupplyDispatchVOList"))) {
            JsonObject sh = st.need("shippings", str(e.getAsJsonObject().get("id")));
            lock(sh, e.getAsJsonObject());
            if (!str(sh.get("sendStatus")).equals("2") || !str(sh.get("largeOrderSupply")).equals(id(lo))) {
                throw new Fail(500, "运单" + str(sh.get("shippingNo")) + "已不可取消");
            }
            double q = num(sh.get("assignQuantity"));
            sh.addProperty("deleteMark", 1);
            lo.add("currentAssignableQuantity", amount(num(lo.get("currentAssignableQuantity")) + q));
            lo.add("dispatchQuantity", amount(num(lo.get("dispatchQuantity")) - q));
        }
        st.touch(lo);
        return ok();
    }

    JsonElement deleteHandlingDetails(Req r) {
        JsonObject h = st.need("handlings", r.s("id"));
        lock(h, r.b());
        Set<String> gone = new HashSet<>(list(r.b().get("handlingRecordDetailFormList")));
        prune(h, gone);
        st.touch(h);
        return ok();
    }

    /** Removes, at any depth, the array entries whose id is in gone. */
    private static void prune(JsonObject o, Set<String> gone) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonArray()) {
                JsonArray keep = new JsonArray();
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    if (x.isJsonObject() && gone.contains(id(x.getAsJsonObject()))) {
                        continue;
                    }
                    if (x.isJsonObject()) {
                        prune(x.getAsJsonObject(), gone);
                    }
                    keep.add(x);
                }
                e.setValue(keep);
            }
        }
    }

    // ================= lineups =================

    static boolean status(JsonObject x, String states) {
        String s = str(x.get("sendStatus"));
        return s.length() == 1 && states.contains(s);
    }

    boolean lineUpType(JsonObject x, String type) {
        JsonObject dock = st.get("loadingDocks", str(x.get("unlplace")));
        boolean waiting = dock != null && str(dock.get("waitingArea")).equals("1");
        switch (type) {
            case "1":
                return status(x, "4");
            case "2":
                return status(x, "5") && waiting;
            case "3":
                return status(x, "56") && !waiting;
            default:
                return str(x.get("sendStatus")).equals(type);
        }
    }

    JsonObject lineupOfBill(String idOrBill) {
        JsonObject x = st.get("lineups", idOrBill);
        return x != null ? x : found(st.first("lineups", l -> str(l.get("logisticsDelivbillH")).equals(idOrBill)), "记录不存在");
    }

    interface Edit {
        void apply(JsonObject lineup, Req r);
    }

    /**
     * A state change on lineups: those of lineupFroms[] (each with its checkTime), else the one
     * with the body's id (or bill). Each must pass the lock and be in one of the from states
     * ("" = any); then it gets sendStatus to (-1 = unchanged), the edit, a new lastModifyTime and,
     * when log is set, a copy in that record collection.
     */
    JsonElement move(Req r, String from, int to, Edit edit, String log) {
        JsonObject b = r.b();
        List<JsonObject[]> targets = new ArrayList<>();
        if (b.has("lineupFroms") && b.get("lineupFroms").isJsonArray() && b.getAsJsonArray("lineupFroms").size() > 0) {
            for (JsonElement e : b.getAsJsonArray("lineupFroms")) {
                targets.add(new JsonObject[]{st.need("lineups", str(e.getAsJsonObject().get("id"))), e.getAsJsonObject()});
            }
        } else {
            String key = r.s("id").isEmpty() ? r.s("logisticsDelivbillH") : r.s("id");
            JsonObject one = st.get("lineups", key);
            if (one != null) {
                targets.add(new JsonObject[]{one, b});
            } else {
                // a bill id: all its lineups in the from states; the lock is the bill's stamp (or one row's)
                List<JsonObject> rows = st.find("lineups", new JsonObject(), x -> str(x.get("logisticsDelivbillH")).equals(key), Set.of());
                found(rows.isEmpty() ? null : rows.get(0), "记录不存在");
                String sent = str(b.get(b.has("lastModifyTime") ? "lastModifyTime" : "checkTime"));
                if (!sent.isEmpty() && !sent.equals(billStamp(key)) && rows.stream().noneMatch(x -> sent.equals(str(x.get("lastModifyTime"))))) {
                    throw new Fail(500, Store.STALE);
                }
                rows.removeIf(x -> !from.isEmpty() && !status(x, from));
                found(rows.isEmpty() ? null : rows.get(0), "状态已变化，请刷新后重试");
                rows.forEach(x -> targets.add(new JsonObject[]{x, new JsonObject()}));
            }
        }
        for (JsonObject[] t : targets) {
            lock(t[0], t[1]);
            if (!from.isEmpty() && !status(t[0], from)) {
                throw new Fail(500, "状态已变化，请刷新后重试");
            }
        }
        for (JsonObject[] t : targets) {
            JsonObject x = t[0];
            if (to >= 0) {
                x.addProperty("sendStatus", to);
            }
            edit.apply(x, r);
            names(x);
            st.touch(x);
            if (log != null) {
                JsonObject rec = x.deepCopy();
                rec.remove("id");
                rec.addProperty("lineup", id(x));
                st.add(log, rec);
            }
        }
        return ok();
    }

    /** The version of a bill at the plant: the latest lastModifyTime of its lineups. */
    String billStamp(String bill) {
        String m = "";
        for (JsonObject x : st.all("lineups")) {
            if (str(x.get("logisticsDelivbillH")).equals(bill) && str(x.get("lastModifyTime")).compareTo(m) > 0) {
                m = str(x.get("lastModifyTime"));
            }
        }
        return m;
    }

    /** A lineup as the lists show it, with its bill's stamp (sent back as the bill's lastModifyTime). */
    JsonObject line(JsonObject x) {
        x.addProperty("logisticsDelivbillHLastModifyTime", billStamp(str(x.get("logisticsDelivbillH"))));
        // checkTime: the row's own stamp, which the filling screens send back as the lock.
        x.addProperty("checkTime", str(x.get("lastModifyTime")));
        // The call-number dialog and the filling's material check take these as non-null text: none yet is "".
        for (String f : new String[]{"pkPartitionName", "appointLoadingDock", "appointLoadingDockName", "tankCleaningCertificate"}) {
            if (!x.has(f)) {
                x.addProperty(f, "");
            }
        }
        // Material code and unit from the material (archivesMaterial), car length from the car (archivesCar, else the plate).
        JsonObject m = st.get("materials", str(x.get("archivesMaterial")));
        if (m != null) {
            x.addProperty("archivesMaterialCode", str(m.get("marCode")));
            x.addProperty("measdocName", str(m.get("measdocName")));
        }
        JsonObject car = st.get("cars", str(x.get("archivesCar")));
        car = car != null ? car : st.first("cars", c -> str(c.get("licensePlateNo")).equals(str(x.get("licensePlateNo"))));
        if (car != null) {
            x.addProperty("carLength", str(car.get("carLength")));
        }
        return x;
    }

    /**
     * A copy with creatorTime and lastModifyTime as epoch milliseconds (the no-pickup list reads them as numbers),
     * given as digits: the app reads a bare number back through a Map as a double ("1.7968896E12").
     */
    JsonObject epochTimes(JsonObject x) {
        JsonObject o = x.deepCopy();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (String k : new String[]{"creatorTime", "lastModifyTime"}) {
            try {
                o.addProperty(k, String.valueOf(f.parse(str(x.get(k))).getTime()));
            } catch (java.text.ParseException e) {
                o.remove(k);
            }
        }
        return o;
    }

    void callTo(JsonObject x, Req r) {
        String dock = r.s("unlplace");
        if (dock.isEmpty() && r.b().has("lineupFroms")) {
            for (JsonElement e : r.b().getAsJsonArray("lineupFroms")) {
                if (str(e.getAsJsonObject().get("id")).equals(id(x))) {
                    dock = str(e.getAsJsonObject().get("unlplace"));
                }
            }
        }
        JsonObject d = st.need("loadingDocks", dock);
        if (str(d.get("closedMark")).equals("1")) {
            throw new Fail(500, "该装卸口已关闭");
        }
        x.addProperty("oldUnlplace", str(x.get("unlplace")));
        x.addProperty("unlplace", dock);
        x.addProperty("iscall", 1);
        x.addProperty("callTime", st.now());
        x.addProperty("callUserName", str(r.user.get("userName")));
    }

    void uncall(JsonObject x, Req r) {
        x.addProperty("unlplace", "");
        x.addProperty("unlplaceName", "");
        x.addProperty("iscall", 0);
    }

    void endLoading(JsonObject x, Req r) {
        String end = st.now();
        x.addProperty("endLoadingTime", end);
        String start = str(x.get("startLoadingTime"));
        if (!start.isEmpty()) {
            try {
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                x.addProperty("jobDuration", String.valueOf((f.parse(end).getTime() - f.parse(start).getTime()) / 60000));  // minutes
            } catch (java.text.ParseException ignored) {
                // a start time in another format leaves jobDuration unset
            }
        }
    }

    /** The storage partition of a loading dock id (the dock call screen asks by dock), else the id itself. */
    String zoneOf(String id) {
        JsonObject d = st.get("loadingDocks", id);
        return d == null ? id : str(d.get("storeZone"));
    }

    /** Calls the first queued lineup of the partition to the dock. */
    JsonElement callNext(Req r) {
        JsonObject x = found(st.first("lineups", l -> status(l, "4")
                && (r.s("pk_partition").isEmpty() || str(l.get("pkPartition")).equals(r.s("pk_partition")))), "暂无排队车辆");
        callTo(x, r);
        x.addProperty("sendStatus", 5);
        names(x);
        st.touch(x);
        JsonObject rec = x.deepCopy();
        rec.remove("id");
        rec.addProperty("lineup", id(x));
        st.add("callRecords", rec);
        return ok();
    }

    JsonElement notCallNum(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject ql : st.find("queueLines", new JsonObject(), q -> r.s("virtualPartition").isEmpty() || id(q).equals(r.s("virtualPartition")), Set.of())) {
            if (!r.s("baseOrganize").isEmpty() && ql.has("baseOrganize") && !str(ql.get("baseOrganize")).equals(r.s("baseOrganize"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("baseOrganize", str(ql.get("baseOrganize")));
            o.addProperty("virtualPartition", id(ql));
            o.addProperty("virtualPartitionName", str(ql.get(ql.has("fullName") ? "fullName" : "name")));
            o.addProperty("waitingAreaLoadingDockIds", str(ql.get("waitingAreaLoadingDockIds")));
            String[] keys = {"notCallNum", "waitingAreaNum", "isCallNum"};
            for (int i = 0; i < 3; i++) {
                String type = String.valueOf(i + 1);
                o.addProperty(keys[i], String.valueOf(st.find("lineups", new JsonObject(),
                        x -> str(x.get("virtualPartition")).equals(id(ql)) && lineUpType(x, type), Set.of()).size()));
            }
            a.add(o);
        }
        return a;
    }

    // ================= gate =================

    /** The waybill for a shippingNo, else the dispatched one (sendStatus 2) of a plate. */
    JsonObject bill(String shippingNo, String plate) {
        JsonObject sh = shippingNo.isEmpty() ? null : st.first("shippings", x -> str(x.get("shippingNo")).equals(shippingNo));
        if (sh == null && !plate.isEmpty()) {
            sh = st.first("shippings", x -> str(x.get("sendStatus")).equals("2")
                    && (str(x.get("licensePlateNo")).equals(plate) || str(x.get("archivesCarName")).equals(plate)));
        }
        return found(sh, "未查询到运单信息");
    }

    /** Copies the certificate pictures of the car, driver, escort (and trailer) into a gate check; reminderMessage lists the missing ones. */
    void documents(JsonObject o) {
        JsonObject car = st.get("cars", str(o.get("archivesCar")));
        JsonObject d = st.get("drivers", str(o.get("archivesDriver")));
        JsonObject sc = st.get("supercargos", str(o.get("archivesSupercargo")));
        JsonObject tr = st.get("cars", str(o.get("trailerId")));
        String[][] docs = {{"licensePhoto", "驾驶证"}, {"dangerDriverPermitPic", "危货驾驶证"}, {"qualificationCertificate", "从业资格证"},
                {"vehicleLicenseMain", "行驶证"}, {"dangerousChemicalsTradingCardImg", "道路运输证"}, {"tankReportConclusionImg", "罐检报告"},
                {"supercargoCard", "押运员证"}};
        List<String> missing = new ArrayList<>();
        for (String[] doc : docs) {
            JsonObject src = doc[0].equals("supercargoCard") ? sc : List.of("vehicleLicenseMain", "dangerousChemicalsTradingCardImg", "tankReportConclusionImg").contains(doc[0]) ? car : d;
            String v = src == null ? "" : str(src.get(doc[0]));
            o.addProperty(doc[0], v);
            if (src != null && v.isEmpty()) {
                missing.add(doc[1]);
            }
        }
        if (car != null) {
            for (String f : new String[]{"fuelType", "archivesCarEmission", "transportableMedia", "transportableMediaName"}) {
                o.addProperty(f, str(car.get(f)));
            }
        }
        if (tr != null) {
            o.addProperty("trailerVehicleLicenseMain", str(tr.get("vehicleLicenseMain")));
        }
        names(o);
        o.addProperty("reminderMessage", missing.isEmpty() ? "" : "缺少证件：" + String.join("、", missing));
    }

    JsonElement checkBill(Req r) {
        JsonObject sh;
        try {
            sh = bill(r.s("shippingNo"), r.s("licensePlateNo"));
        } catch (Fail f) {
            // A plate on file without a dispatched waybill enters without a plan, with its car's data.
            JsonObject car = st.first("cars", x -> !r.s("licensePlateNo").isEmpty() && str(x.get("licensePlateNo")).equals(r.s("licensePlateNo")));
            if (car == null) {
                throw f;
            }
            JsonObject o = car.deepCopy();
            o.addProperty("archivesCar", id(car));
            o.remove("id");
            o.addProperty("planEnterFactor", 1);
            return o;
        }
        JsonObject ck = st.first("accessChecks", x -> str(x.get("logisticsDelivbillH")).equals(id(sh)));
        if (ck == null) {
            ck = sh.deepCopy();
            ck.remove("id");
            ck.addProperty("logisticsDelivbillH", id(sh));
            ck.addProperty("planEnterFactor", 0);
            st.add("accessChecks", ck);
        }
        documents(ck);
        JsonObject o = st.touch(ck).deepCopy();
        return gatePage(o, st.first("materials", x -> str(x.get("marCode")).equals(str(sh.get("archivesMaterialCode")))));
    }

    /**
     * The gate's page for a material: its manual registration page where manualRegistration is "1", and the
     * material's guardDisplayStyle, default "basicStyle".
     */
    static JsonObject gatePage(JsonObject o, JsonObject material) {
        o.addProperty("manualRegistrationPage", material != null && str(material.get("manualRegistration")).equals("1"));
        String style = material == null ? "" : str(material.get("guardDisplayStyle"));
        o.addProperty("guardDisplayStyle", style.isEmpty() ? "basicStyle" : style);
        return o;
    }

    JsonElement noPlanCheck(Req r) {
        JsonObject car = found(st.first("cars", x -> str(x.get("licensePlateNo")).equals(r.s("licensePlateNo"))), "未找到该车辆");
        JsonObject ck = body(r);
        ck.addProperty("archivesCar", id(car));
        ck.addProperty("planEnterFactor", 1);
        ck.addProperty("baseOrganize", list(r.user.get("organizeIds")).stream().findFirst().orElse(""));  // the guard's plant
        documents(ck);
        st.add("accessChecks", ck);
        return ck.deepCopy();
    }

    /** Manual barrier lift: written to accessRecords with the waybill's data. */
    JsonElement lift(Req r) {
        JsonObject o = body(r);
        o.addProperty("liftingReason", r.s("reason"));
        JsonObject sh = st.get("shippings", r.s("logisticsDelivbillH"));
        if (sh != null) {
            for (String f : new String[]{"shippingNo", "driverMoble", "actualTotalQuantity", "archivesCarName"}) {
                o.addProperty(f, str(sh.get(f)));
            }
            o.addProperty("logisticsDelivbillHCreatorTime", str(sh.get("creatorTime")));
        }
        o.addProperty("accessCp", r.s("licensePlateNo").isEmpty() ? str(o.get("archivesCarName")) : r.s("licensePlateNo"));
        o.addProperty("userId", id(r.user));
        names(o);
        st.add("accessRecords", o);
        r.msg = "抬杆成功";
        return ok();
    }

    /** Facilities with their distance (m) from facilityLon/facilityLat, nearest first. */
    JsonElement parkList(Req r) {
        double lon = num(r.b().get("facilityLon"));
        double lat = num(r.b().get("facilityLat"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : st.find("facilities", r.params(), null, Set.of("facilityLon", "facilityLat"))) {
            JsonObject o = f.deepCopy();
            double p1 = Math.toRadians(lat);
            double p2 = Math.toRadians(num(f.get("facilityLat")));
            double dl = Math.toRadians(num(f.get("facilityLon")) - lon);
            double a = Math.sin((p2 - p1) / 2) * Math.sin((p2 - p1) / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            o.addProperty("distance", Math.round(2 * 6371000 * Math.asin(Math.sqrt(a))) / 1000.0);  // km: the list shows "距你N公里"
            rows.add(o);
        }
        rows.sort(Comparator.comparingDouble(x -> num(x.get("distance"))));
        return page(rows, r, null);
    }

    // ================= notices, exams, files =================

    JsonObject read(JsonObject n, Req r) {
        JsonObject o = epochTimes(n); // the notice beans read lastModifyTime as a number
        o.addProperty("isRead", st.first("noticeReads", x -> str(x.get("noticeId")).equals(id(n)) && str(x.get("userId")).equals(id(r.user))) != null ? 1 : 0);
        return o;
    }

    /** Scores the answers against the stored questions (mark of each correct one); answers the score. */
    JsonElement commitPaper(Req r) {
        double score = 0;
        JsonArray answers = r.b().has("questionAnswerList") ? r.b().getAsJsonArray("questionAnswerList") : new JsonArray();
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = st.first("questions", x -> str(x.get("questionid")).equals(str(a.get("questionId"))) || id(x).equals(str(a.get("questionId"))));
            if (q != null && str(q.get("answer")).equals(str(a.get("studentAnswer")))) {
                score += num(q.get("mark"));
            }
        }
        JsonObject res = body(r);
        res.addProperty("userId", id(r.user));
        res.add("score", amount(score));
        st.add("examResults", res);
        return amount(score);
    }

    JsonElement upload(Req r) {
        if (r.file == null) {
            throw new Fail(500, "请选择文件");
        }
        String name = r.fileName == null ? "" : r.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        String path = "api/file/annexpic/" + st.newId() + ext;
        s.files.put(path, r.file);
        JsonObject o = new JsonObject();
        o.addProperty("url", "/" + path);
        o.addProperty("name", name);
        return o;
    }

    JsonObject version() {
        JsonObject best = null;
        for (JsonObject v : st.all("versions")) {
            if ((best == null || num(v.get("versionNumber")) > num(best.get("versionNumber")))
                    && (!v.has("environment") || str(v.get("environment")).equals("prod"))) {
                best = v;
            }
        }
        return Store.copy(found(best, "暂无版本信息"));
    }
}
