/*
 * Holds one static Context plus a large set of constant strings and integers that other code reads
 * directly. Nearly every endpoint constant is built by joining HOST with a relative path. The
 * suffix shows how each is used: no suffix means the string is already a complete URL, a trailing
 * "?" means the caller appends "key=value" pairs, and a trailing "name=" means the caller appends
 * just that one value. The Context is stored by init and returned by getmContext, so init must run
 * first or readers get null.
 */
package com.evlefen.utils;

import android.content.Context;

/**
 * Every member is static, so there is no instance state; callers use the class as a lookup table
 * and a single shared Context holder.
 */
public class Config {
    /**
     * Starts as null and only changes when init runs. Whichever Context was passed last stays
     * reachable through this static field for as long as the class stays loaded. getmContext hands
     * out this same reference rather than a new object.
     */
    private static Context mContext;
    /**
     * A plain name string; nothing in this class reads it, so renaming it only affects code that
     * refers to FILE_NAME.
     */
    public static final String FILE_NAME = "shared_info";

    public static final String HOST = "https://api.example/tongban-api-2/";

    //图片地址
    public static final String WEBHOST = "http://static.example/";


    /**
     * This has the same path as REGISTER_CODE but no trailing "?", so parameters must go in a
     * request body or be added together with their own "?".
     */
    public static final String REGISTYZM = HOST + "register/getRegisterCode";    //注册获取验证码
    public static final String REGIST = HOST + "register/byPhone";                  //手机号注册
    public static final String LOGIN = HOST + "login/byAccount";                    //登录
    /**
     * Unlike REGISTYZM, this path sits under user/ rather than register/, so the two code
     * endpoints are not interchangeable.
     */
    public static final String UPDATEYZM = HOST + "user/getModifyCode";              //修改密码获取验证码
    /**
     * This builds exactly the same string as MODIFY_MEMBER_PASS further down; both are separate
     * constants with equal values.
     */
    public static final String UPDATEPASSWORD = HOST + "user/modifyMemberPass";     //修改密码
    public static final String KECHENGLIST = HOST + "Newcourse/getCourseList";        //课程列表
    public static final String KECHENGSHOUCANG = HOST + "Newcourse/saveCourseCollection";        //课程收藏
    /**
     * Ends in "member_id=", so the caller appends only the id value. For example, id 42 gives
     * "...user/getMemberVipList?member_id=42".
     */
    public static final String GETMEMBERVIPLIST = HOST + "user/getMemberVipList?member_id="; //会员VIP列表
    /**
     * The same text as WEBHOST. Code that joins paths onto it needs the trailing slash, as with
     * HOST.
     */
    public static final String IMGHOST = "http://static.example/";      //图片地址
    /**
     * No host is attached. The string begins with "?", so it is meant to be appended to a complete
     * resource URL that has no query yet; appending it to a URL that already has a query would
     * produce a second "?".
     */
    public static final String VIDEO_FIRST_IMG = "?vframe/jpg/offset/1";
    public static final String GET_ONLINE_COURSE_LIST_BY_KEYWORDS = HOST + "course/getOnlineCourseListByKeywords"; //获取在线课程关键字列表
    public static final String GET_ONLINE_COURSE_LIST_BY_COURSETYPE = HOST + "course/getOnlineCourseListByCourseType"; //获取在线课程列表
    /**
     * Like the other "member_id=" constants, the id is concatenated raw, so any encoding the value
     * needs must be done by the caller.
     */
    public static final String GET_BOOK_COLLECTION = HOST + "personal/getBookCollection?member_id="; //故事绘本课程收藏列表
    public static final String GET_BANNER = HOST + "banner/getBannerByOwnerShip"; //获取主页轮播图
    public static final String GET_CAMERA_LIST = HOST + "camera/getCameraList"; //获取监控列表
    /**
     * Trailing "?" means callers add "key=value" pairs joined by "&". For example,
     * "...register/getRegisterCode?" followed by "mobile=1&type=2". The names mobile and type here
     * are only placeholders.
     */
    public static final String REGISTER_CODE = HOST + "register/getRegisterCode?"; //获取手机号注册验证码
    public static final String GET_FAMILY_INVITATION = HOST + "personal/getFamilyInvitation?"; //获取家庭成员邀请码
    public static final String GET_FAMILY_LIST = HOST + "personal/getFamilyList?"; //获取家庭成员列表
    public static final String DELETE_FAMILY_PARENT = HOST + "personal/deleteFamilyParent?"; //删除家庭成员
    /**
     * This one has no query suffix, so its data cannot simply be concatenated on like the "?"
     * constants above it.
     */
    public static final String SAVE_FAMILY = HOST + "personal/saveFamily"; //保存家庭成员
    public static final String GET_HELP_LIST = HOST + "common/getHelpList"; //常见问题列表
    /**
     * Takes the help id appended directly after "help_id=".
     */
    public static final String GET_HELP_INFO = HOST + "common/getHelpInfo?help_id="; //常见问题详情
    public static final String GET_FEEDBACK_TYPE = HOST + "common/getFeedbackType"; //反馈类型列表
    public static final String SAVE_FEED_BACK = HOST + "common/saveFeedback"; //保存意见反馈
    public static final String GET_MY_FOOT_PRINT = HOST + "personal/getMyFootPrint"; //我的脚印
    public static final String UPDATE_CHILD = HOST + "child/updateChild"; //修改宝宝信息
    public static final String GET_CHILD_ATTENDANCE = HOST + "attendance/getChildAttendance"; //获取宝宝考勤信息
    /**
     * Follows the "?" pattern: with no pairs appended, the request still carries a bare "?".
     */
    public static final String GET_CHILD_DIET = HOST + "personal/getChildDiet?"; //获取宝宝饮食信息
    public static final String MODIFY_MEMBER_MOBILE = HOST + "user/modifyMemberMobile"; //修改用户手机号
    public static final String GET_WEEK_TYPE = HOST + "common/getWeekType"; //获取星期类型列表（请假用）
    public static final String SAVE_LEAVE_RECORD = HOST + "child/saveLeaveRecord"; //宝宝请假
    public static final String GET_LEACE_TYPE = HOST + "child/getLeaveType"; //获取请假类型列表
    public static final String GET_PARENT_ROLE = HOST + "child/getParentRole";       //获取家长角色列表
    public static final String GET_MESSAGE_TYPE_LIST = HOST + "notice/getMessageTypeList"; //消息列表分类展示
    public static final String GET_MESSAGE_TYPE_INFO = HOST + "notice/getMessageTypeInfo?"; //获取消息类型详情分类信息(小喇叭列表)
    public static final String GET_MESSAGE_LIST = HOST + "notice/getMessageList"; //获取小喇叭列表
    /**
     * Has no "?" or "name=" suffix, so a caller must not assume it can append pairs without first
     * adding "?".
     */
    public static final String JPUSHMESSAGEMARK = HOST + "notice/saveMessageMark";//修改查看状态
    /**
     * Another "?"-terminated endpoint; the caller supplies every query pair.
     */
    public static final String QINIUTOKEN = HOST + "common/qiniuToken?";//获取七牛token
    /**
     * The member id goes right after "member_id="; any further parameters need "&" before them.
     */
    public static final String BOFANG_DETAIL = HOST + "Newcourse/getCourseChapter?member_id=";//点击视频的请求
    public static final String DELETE_CHILD = HOST + "child/deleteChild?";         //删除宝宝信息
    public static final String SAVE_CHILD = HOST + "child/saveChild";              //保存宝宝信息
    /**
     * Builds the identical string to CHILDLIST on the next line, so either constant reaches the
     * same URL. Editing one leaves the other unchanged.
     */
    public static final String GET_CHILD_LIST = HOST + "child/getChildList?member_id=";                  //宝宝列表
    public static final String CHILDLIST = HOST + "child/getChildList?member_id=";                  //宝宝列表
    /**
     * Expects a child id rather than a member id after "=".
     */
    public static final String GET_CONTACT_TEACHER = HOST + "child/getContacTeacher?child_id=";         //获取老师信息
    /**
     * Same single-value pattern as the line above, keyed by child_id.
     */
    public static final String CHILDCLASSLIST = HOST + "class/getChildClassList?child_id=";            //获取课程信息
    public static final String GETINSCOURSELIST = HOST + "course/getInsCourseList?"; //机构所有课程列表
    public static final String GETINSALBUMLIST = HOST + "album/getInsAlbumList?"; //机构相册
    /**
     * The query already contains dict_type=CourseSearchOrder. Any extra parameter must start with
     * "&", not "?".
     */
    public static final String GET_COURSE_SEARCH_TYPE = HOST + "course/getCourseSearchType?dict_type=CourseSearchOrder";    //精品课程综合属性
    /**
     * Shares the same fixed dict_type value as GET_COURSE_SEARCH_TYPE but calls a different path.
     */
    public static final String NEWCOURSESEARCH = HOST + "Newcourse/getCourseSearchOrder?dict_type=CourseSearchOrder";    //课程排序条件
    /**
     * A fixed query again; the dict_type value is part of the constant.
     */
    public static final String ONLINE_KECHENG_CATEGROY = HOST + "common/getKeyValueByKeyType?dict_type=CourseType";    //在线课程类别
    /**
     * A "?"-terminated endpoint; here and in the invitation group below, the caller builds the
     * whole query.
     */
    public static final String GETTASKLIST = HOST + "task/getTaskList?";                  //获取任务列表
    public static final String GETTEACHERINFO = HOST + "user/getTeacherInfo?";            //获取老师信息
    public static final String GETMEMBERINVITATIONLIST = HOST + "invitation/getMemberInvitationList?";            //获取个人帖子列表
    public static final String GETMEMBERINVITATIONCOLLECTIONLIST= HOST + "collection/getMemberInvitationCollectionList?";            //获取个人帖子收藏
    /**
     * This delete endpoint carries no query part, unlike DELETEINVITATIONCOMMENT further down,
     * which ends in "?".
     */
    public static final String DELETEINVITATIONCOLLECTION= HOST + "collection/deleteInvitationCollection";            //个人取消帖子收藏
    public static final String GETINVITATIONNEWLIST = HOST + "invitation/getInvitationNewList";            //帖子首页最新列表
    public static final String GETINVITATIONRECOMMENTLIST = HOST + "invitation/getInvitationRecommentList";            //帖子首页推荐列表
    public static final String GETINVITATIONTOPICLIST = HOST + "invitation/getInvitationTopicList";            //帖子首页标签列表
    public static final String GETMEMBERINVITATIONCOMMENTLIST= HOST + "invitation/getMemberInvitationCommentList?";            //获取个人评论列表
    public static final String GETINVITATIONCOMMENTLIST= HOST + "invitation/getInvitationCommentList";            //获取帖子评论列表
    public static final String GETINVITATIONINFO= HOST + "invitation/getInvitationInfo?";            //获取帖子详情
    public static final String GETINVITATIONMEMBERINFO= HOST + "invitation/getInvitationMemberInfo?";            //点击item帖子用户信息
    public static final String SAVEINVITATION= HOST + "invitation/saveInvitation";            //发表帖子
    public static final String GETMEMBERCIRCLECOLLECTIONLIST= HOST + "collection/getMemberCircleCollectionList?";            //获取个人业务收藏列表
    public static final String DELETEINSCOLLECTION= HOST + "collection/deleteInsCollection";            //个人取消机构收藏
    public static final String GETINSINFO= HOST + "institution/getInsInfo?";            //获取机构详情
    public static final String GETINSCOMMENTLIST= HOST + "comment/getInsCommentList";            //获取机构详情下的评论列表
    public static final String GETINVITATIONCOMMENTMAX= HOST + "invitation/getInvitationCommentMax";            //点赞踩规则查询
    public static final String GET_MEMBER_ORDER= HOST + "user/getMemberOrder?member_id=";            //获取订单记录
    public static final String SAVEINVITATIONREPLY= HOST + "invitation/saveInvitationReply";            //发表他人的评论
    public static final String SAVEINVITATIONCOMMENT= HOST + "invitation/saveInvitationComment";            //发表评论
    public static final String SAVEINSREPLY= HOST + "comment/saveInsReply";            //发表机构他人的评论
    public static final String SAVEINSCOMMENT= HOST + "comment/saveInsComment";            //发表机构评论
    /**
     * Trailing "?" means the comment identifier is appended as a query pair rather than sent in a
     * body.
     */
    public static final String DELETEINVITATIONCOMMENT= HOST + "invitation/deleteInvitationComment?";            //删除帖子评论
    public static final String DELETEBOOKCOMMENT= HOST + "comment/deleteBookComment?";            //删除绘本评论
    public static final String SAVEINSCOLLECTION= HOST + "collection/saveInsCollection";            //机构收藏
    public static final String SAVEINVITATIONCOLLECTION= HOST + "collection/saveInvitationCollection";            //帖子收藏
    public static final String SAVESHAREINS= HOST + "share/saveShareIns";            //分享机构
    public static final String GETINSTEACHERLIST= HOST + "user/getInsTeacherList?";            //机构下的老师列表
    public static final String GETINSCOMPARELIST= HOST + "institution/getInsCompareList";            //获取对比课程
    public static final String GETMEMBERINSKEYWORDSLIST= HOST + "institution/getMemberInsKeywordsList";            //获取历史搜索
    public static final String DELETEMEMBERINSKEYWORDSLIST= HOST + "institution/deleteMemberInsKeywordsList";            //清除历史搜索
    public static final String GETINSTYPEKEYWORDSLIST= HOST + "institution/getInsTypeKeywordsList";            //获取热门搜索标签
    /**
     * The query already includes dict_type=InsParentType, so additions need "&".
     */
    public static final String GETINSPARENTTYPE= HOST + "institution/getInsParentType?dict_type=InsParentType";            //获取机构一级标签
    /**
     * Same as above, with the fixed value InsSearchOrder.
     */
    public static final String GETINSSEARCHORDER= HOST + "institution/getInsSearchOrder?dict_type=InsSearchOrder";            //获取机构排列条件（综合）
    public static final String GETINSLISTBYTYPE= HOST + "institution/getInsListByType";            //获取指定机构类型的机构列表
    public static final String GETINSLISTBYKEYWORDS= HOST + "institution/getInsListByKeywords";            //获取指定机构关键字的机构列表
    public static final String SAVEINSCOMPARE= HOST + "institution/saveInsCompare";            //保存指定机构id的对比信息
    public static final String GETINSONLINECOURSELIST= HOST + "course/getInsOnlineCourseList";            //获取机构在线课程列表
    public static final String BOOKSLISTBYTYPE= HOST + "books/getBooksListByType";            //绘本故事精品最新类别购买列表
    public static final String BOOKSVOICERECOMMENDLIST= HOST + "books/getBooksVoiceRecommendList";            //绘本故事专辑推荐类别同系列书单列表
    public static final String BOOKSTYPE= HOST + "books/getBooksType";            //绘本故事分类下图书类别列表（最新推荐购买数量）
    public static final String BOOKSORDERTYPE= HOST + "books/getBooksOrderType";            //绘本故事分类下图书排序类别列表
    public static final String BOOKSEARCHTYPE= HOST + "books/getBooksSearchType";            //绘本故事搜索类别列表
    public static final String BOOKSKEYWORDSLIST= HOST + "books/getBooksKeywordsList";            //绘本故事搜索热门关键字列表
    public static final String BOOKSDELETEMEMBERKEYWORDSLIST= HOST + "books/deleteMemberBooksKeywordsList";            //删除用户绘本搜索历史
    public static final String BOOKSMEMBERKEYWORDSLIST= HOST + "books/getMemberBooksKeywordsList";            //获取用户绘本搜索历史
    public static final String BOOKLISTBYKEYWORDS= HOST + "books/getBooksListByKeywords";            //按照关键字检索绘本故事课程包信息
    /**
     * Path-only constant; the server path spelling is sent exactly as written, so it must match
     * the server character for character.
     */
    public static final String BOOKSCHAPTERLISTBYVOIDID= HOST + "books/getBooksChapterListByVoidID";            //获取绘本故事课程包章节列表（分段）
    public static final String BOOKCOLLECTION= HOST + "books/cancelBookCollection";            //取消绘本收藏
    public static final String SAVESHARESOUND= HOST + "share/saveShareSound";            //分享声音
    public static final String BOOKSCOMMENTLIST= HOST + "comment/getBooksCommentList";            //获取绘本评论列表
    public static final String BOOKINFOBYVOICE= HOST + "books/getBookInfoByVoiceId";            //绘本易购买课程包信息
    public static final String BOOKONECOLLECTION= HOST + "books/insertBookOneCollection";            //点击单课程收藏
    public static final String BOOKVOICECHAPTERINFO= HOST + "books/getBookVoiceChapterInfo";            //点击获取绘本章节识别码信息
    public static final String BOOKVOICECHAPTERPLAY= HOST + "books/insertBookVoiceChapterPlay";            //点击上传播放记录
    public static final String BOOKBYVOICEID= HOST + "books/getBooksChapterDivisionInfoByVoiceId";            //点击获取绘本详情课程包章节列表
    /**
     * Ends in "strOutTradeId=", so the order number is appended directly.
     */
    public static final String DELETEORDERID= HOST + "CourseOrder/delCourseOrder?strOutTradeId=";            //删除订单
    /**
     * The same parameter name as DELETEORDERID but under the delInsCourseOrder path.
     */
    public static final String JIGOUDELETEORDERID= HOST + "CourseOrder/delInsCourseOrder?strOutTradeId=";            //删除机构订单
    public static final String ORDERLIST= HOST + "CourseOrder/getCourseOrderList";            //课程订单列表
    public static final String JIGOUORDERLIST= HOST + "CourseOrder/getInsCourseOrderList";            //机构课程订单列表
    public static final String TAOCANLIST= HOST + "CourseOrder/getCourseProduct";            //课程套餐列表
    public static final String VIPDINGDAN= HOST + "CourseOrder/saveCourseOrder";            //保存课程订单
    public static final String GETCIRCLEDYNAMICLIST= HOST + "circle/getCircleDynamicList";            //获取发现列表
    public static final String SAVEDYNAMICFABULOUS= HOST + "fabulous/saveDynamicFabulous";            //动态点赞
    public static final String DELETEDYNAMICFABULOUS= HOST + "fabulous/deleteDynamicFabulous";            //动态删除点赞
    public static final String SAVEDYNAMICCOMMENT= HOST + "circle/saveDynamicComment";            //保存评论
    public static final String SAVEDYNAMICREPLY= HOST + "circle/saveDynamicReply";            //保存回复评论
    /**
     * This delete endpoint ends in "?" while the fabulous deletes above it carry no query part;
     * each follows its own convention.
     */
    public static final String DELETEDYNAMICCOMMENT= HOST + "circle/deleteDynamicComment?";            //删除动态评论
    public static final String GETDYNAMICCOMMENTLIST= HOST + "circle/getDynamicCommentList";            //获取动态评论列表
    public static final String GETCIRCLEOPERATIONLIST= HOST + "circle/getCircleOperationList";            //切换栏目列表
    public static final String NEARBY_DYNAMIC_LIST = HOST + "circle/getVideoDynamicList"; //快速寻聊
    public static final String MYCOURSE = HOST + "Newcourse/getMyCourse"; //个人中心课程信息
    public static final String MYJIGOUCOURSE = HOST + "Newcourse/getMyInsCourse"; //个人中心课程机构信息
    public static final String MODIFY_MEMBER_INFO = HOST + "user/modifyMemberInfo"; //修改用户信息
    /**
     * Equal in value to UPDATEPASSWORD; both resolve to user/modifyMemberPass.
     */
    public static final String MODIFY_MEMBER_PASS = HOST + "user/modifyMemberPass"; //修改用户密码
    public static final String GETINSVIDEODYNAMICLIST = HOST + "circle/getInsVideoDynamicList";//机构发现页面
    /**
     * Written without spaces around "+", but it is built exactly like the others, from HOST plus a
     * path.
     */
    public static final String SAVECOURSESEE=HOST+"Newcourse/saveCourseSee";      //我的课程记录，是否观看完毕
    public static final String SAVE_COURSE_COLLECTION= HOST + "collection/saveCourseCollection";            //保存收藏
    public static final String DELETE_COURSE_COLLECTION= HOST + "collection/deleteCourseCollection";            //删除收藏
    public static final String SAVESHAREVOICE= HOST + "share/saveShareVoice";            //绘本故事分享
    /**
     * The caller appends all version query pairs after the "?".
     */
    public static final String GET_VERSION= HOST + "version/versionJudge?";            //版本检查
    public static final String GET_VERSION_HISTORY= HOST + "common/getTongBanVersionList?";            //历史版本列表
    public static final String SAVE_CAMERA_VIP_ORDER= HOST + "personal/saveCameraVipOrder";            //保存摄像头用户订单
    public static final String GET_CAMERA_VIP= HOST + "personal/getCameraVip?";            //获取摄像头会员信息
    public static final String GET_CAMERA_OPEN= HOST + "camera/getCameraOpen?";            //获取摄像头会员开通信息
    /**
     * The "?" pattern again; the playback time data has to be supplied as query pairs.
     */
    public static final String JIANKONGTIME= HOST + "camera/saveCamera?";            //上传摄像头播放时间
    public static final String SHOP_HOME_CATEGROY= HOST + "shop/getShopTypeList";            //商城首页类别
    public static final String SHOP_RECOMMEND= HOST + "shopGoods/getShopRecommendList";            //商城首页推荐
    public static final String SEARCH_HOT= HOST + "shop/getShopHotSearch";            //点击搜索弹出词
    /**
     * The member id is appended right after "member_id="; DELETE_SHOP_SEARCH below takes the same
     * key.
     */
    public static final String SEARCH_HISTORY= HOST + "shop/getShopSearch?member_id=";            //搜索历史
    public static final String DELETE_SHOP_SEARCH= HOST + "shop/deleteShopSearch?member_id=";            //删除搜索历史
    /**
     * Takes the parent type id as its single appended value.
     */
    public static final String GOODS_TYPE= HOST + "shop/getShopTypeParentList?goods_parent_type_id=";            //商品类别
    public static final String GOODS_LIST= HOST + "shopGoods/getShopGoodsList";            //商品列表
    public static final String GOODS_DETAIL= HOST + "shopGoods/getShopGoodsInfo?";            //商品详情
    public static final String ADD_SHOPCART= HOST + "shopCar/saveShopCarSearch?";            //放入购物车
    public static final String CART_LIST= HOST + "shopCar/getShopCarSearchList?member_id=";            //购物车列表
    /**
     * The key "shoppincar_id" is sent literally, so any id appended after "=" is paired with that
     * exact key name.
     */
    public static final String DELETE_SHOPCART= HOST + "shopCar/deleteShopCarSearch?shoppincar_id=";            //购物车删除
    /**
     * A "?" endpoint; both the cart entry and the new quantity go in caller-built pairs.
     */
    public static final String CHANGE_SHOPCART_NUM= HOST + "shopCar/updateShopCarSearch?";            //修改购物车数量
    public static final String JIESUAN= HOST + "shop/getShopOrderIn?";            //购物车结算
    /**
     * Single appended member id, same as the other address endpoints that end in "=".
     */
    public static final String RECEIVE_ADDRESS_LIST= HOST + "shop/getShopAddres?member_id=";            //收货地址列表
    public static final String ADD_ADDRESS= HOST + "shop/saveShopAddres";            //添加收货地址
    public static final String EDIT_ADDRESS= HOST + "shop/updataShopAddres";            //修改收货地址
    /**
     * The address id follows "member_address_id=" directly.
     */
    public static final String DELETE_ADDRESS= HOST + "shop/deleteShopAddres?member_address_id=";            //删除收货地址
    public static final String QUXIAO_DINGDAN= HOST + "shop/deleteShopOrderIn?";            //取消订单
    public static final String ORDER_LIST= HOST + "shop/getShopOrderList";            //获取订单列表
    public static final String TIJIAODINGDAN= HOST + "shop/saveShopOrder";            //提交订单
    /**
     * The order number is appended after "goods_order_no=".
     */
    public static final String GET_SHOP_ORDER_INFO= HOST + "shop/getShopOrderInfo?goods_order_no=";            //订单详情
    public static final String BOOKSAVE= HOST + "comment/saveBookComment";            //保存绘本评论
    public static final String BOOKSREPLY= HOST + "comment/saveBooksReply";            //保存他人评论
    /**
     * Path only, with no query; payment parameters must be supplied some other way than simple
     * concatenation.
     */
    public static final String A_LI_UNIFIED_ORDER= HOST + "pay/alipayUnifiedOrder";            //支付宝统一下单
    public static final String WX_PAY_UNIFIED_ORDER= HOST + "pay/wxpayUnifiedOrder";            //微信统一下单
    public static final String GET_COURSE_KEY_WORDS_LIST= HOST + "Newcourse/getCourseKeywordsList";            //获取精品课程热搜列表
    /**
     * DELETE_COURSE_KEY_WORDS on the next line uses the same "member_id=" suffix, so both take a
     * raw member id.
     */
    public static final String GET_MEMBER_COURSE_KEY_WORDS_LIST= HOST + "Newcourse/getMemberCourseKeywordsList?member_id=";            //获取精品课程历史搜索列表
    public static final String DELETE_COURSE_KEY_WORDS= HOST + "Newcourse/deleteCourseKeywords?member_id=";            //删除精品课程历史搜索列表
    public static final String GETTASKINFO= HOST + "task/getTaskInfo?";            //获取任务详情
    public static final String SAVETASK= HOST + "task/saveTask";            //保存任务
    public static final String SAVESHARETASK= HOST + "share/saveShareTask";            //分享任务
    /**
     * A "?"-terminated endpoint; the caller adds the member pairs.
     */
    public static final String GET_MEMBER_INTEGRAL_SUM= HOST + "task/getMemberIntegralSum?";            //获取会员积分
    public static final String DELETEMEMBERTASKRECORD= HOST + "task/deleteMemberTaskRecord?";            //删除会员任务记录
    public static final String GET_MEMBER_INTEGRAL_LIST= HOST + "task/getMemberIntegralList?";            //获取会员积分列表
    /**
     * A raw member id follows "member_id=", unlike TUIJIAN_KECHENG, which has no query.
     */
    public static final String SHI_HE_KECHENG= HOST + "course/getSuitCourseList?member_id=";            //获取适合课程
    public static final String TUIJIAN_KECHENG= HOST + "course/getRecommendCourseList";            //获取推荐课程
    public static final String SAVESHAREGOODS= HOST + "share/saveShareGoods";            //分享商品
    public static final String SAVEDYNAMIC= HOST + "circle/saveDynamic";            //保存动态
    /**
     * The "?" means the dynamic's identifier is passed as a query pair; SAVEDYNAMIC above takes
     * none.
     */
    public static final String DELETEDYNAMIC= HOST + "circle/deleteDynamic?";            //删除动态
    public static final String SAVEDYNAMICCOLLECTION= HOST + "collection/saveDynamicCollection";            //动态收藏
    /**
     * The last endpoint. Like SAVEDYNAMICCOLLECTION, it carries no query part.
     */
    public static final String DELETEDYNAMICCOLLECTION= HOST + "collection/deleteDynamicCollection";            //取消动态收藏

    /**
     * These four int constants are consecutive, 4040 to 4043, and nothing in this class reads
     * them. Because they are compile-time constants, callers can use them as switch case labels,
     * and changing a value requires recompiling those callers.
     */
    public static final int ERRORNOCONTENT = 4040;
    public static final int ERRORNODATE = 4041;
    public static final int ERRORNOHTTP = 4042;
    public static final int ERRORRED = 4043;

//    初始化参数,上线版本中初始化全局引用
    public static final void init(Context context){
        // Overwrites the stored reference on every call, with no check, so passing null makes
        // later getmContext calls return null. Calling init again replaces whatever was stored
        // before.
        mContext = context;
    }
//    在项目的任何一个地方通过 Config.getmContext获取到上下文
    public static Context getmContext(){

        // Returns whatever init last stored, or null if init has not run yet, so callers that run
        // before init must cope with null.
        return mContext;
    }


}
