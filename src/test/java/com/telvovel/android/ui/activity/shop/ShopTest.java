/*
 * Drives the shop screens end to end under Robolectric: the rebate goods list and the partner-app
 * hand-off, checkout opened from the mall page's JavaScript bridge, the address book, the order
 * lifecycle in the orders screen, checkout through the payment SDK, and the wallet's shop history.
 * Each test stores its signed-in user in the user field. call() appends that user's sign to direct
 * server requests, which seed or check state. openFromMine reaches each screen through the main
 * screen's mine tab. Server effects are checked through the backend's recorded requests and
 * through order states read back with state().
 */
package com.telvovel.android.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.Views;
import com.telvovel.android.interfaces.ShopWebViewInterfaces;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.mine.setting.SettingActivity;
import com.telvovel.android.ui.activity.mine.wallet.MyWalletActivity;
import com.telvovel.android.ui.activity.mine.wallet.TransactionRecordActivity;
import com.telvovel.android.ui.activity.shop.take.AfterSAaleActivity;
import com.telvovel.android.ui.activity.shop.take.GoodsTakeDetailActivity;
import com.telvovel.android.ui.activity.shop.take.MineTakeActivity;
import com.telvovel.backend.Backend;
import com.telvovel.backend.PlanRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.telvovel.android.Views.dialog;
import static com.telvovel.android.Views.find;
import static com.telvovel.android.Views.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTestCase {

    /**
     * Base URL of the mall's own host, which the tests call directly to create orders as the mall
     * page's buy does and to ship them as the merchant would.
     */
    private static final String SHOP = "http://shopapiv3.runapp.example";
    /**
     * Set at the start of each test by signedInUser; call() reads its sign, so call() must not run
     * before it is set.
     */
    private Backend.User user;
    /**
     * Cached by openFromMine. JUnit makes a fresh instance for each test method, so this is null
     * at the start of each test and the first openFromMine launches the app.
     */
    private MainActivity main;

    /**
     * Launches the app and switches to the mine tab only on the first call in a test. Every call
     * then taps the given row on the cached main screen and follows to the screen it starts, so
     * later calls rely on the mine tab still being the one showing.
     */
    private Activity openFromMine(int row, Class<? extends Activity> screen) throws Exception {
        if (main == null) {
            main = follow(launch(), MainActivity.class);
            tap(main.findViewById(R.id.tab_mine));
        }
        tap(main.findViewById(row));
        return follow(main, screen);
    }

    /** What a page of the stand-in's server answers, as JSON. */
    private JsonObject call(String url) throws Exception {
        // Chooses the separator by whether the URL already has a query. A plain endpoint gets
        // "?sign=", while a URL ending in "?Id=2" becomes "?Id=2&sign=" followed by the user's
        // sign.
        return new Gson().fromJson(get(url + (url.contains("?") ? "&" : "?") + "sign=" + user.sign), JsonObject.class);
    }

    /** An order the mall page makes, as its buy button does before handing it to the app. */
    private JsonObject mallOrder(int product) throws Exception {
        // Returns only the Data object; callers read its Id, Gold, PunishMoney and Money fields.
        return call(SHOP + "/shop/order/create?ProductId=" + product).getAsJsonObject("Data");
    }

    /**
     * Reads an order's State from the order detail endpoint, so each lifecycle step can be checked
     * on the server rather than on screen.
     */
    private int state(JsonObject order) throws Exception {
        return call(APIURL.SHOP_ORDER_TAKE_DETAIL + "?Id=" + order.get("Id").getAsInt()).getAsJsonObject("Data").get("State").getAsInt();
    }

    /**
     * Searches the activity's whole window, starting from its decor view, for a view showing the
     * text, and taps it.
     */
    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rebateGoodsAreListedShownAndBoughtInThePartnerApp() throws Exception {
        user = signedInUser("13912345678");
        Activity mall = openFromMine(R.id.shopping, ShopActivity.class);
        tap(mall, "返利商品");
        Activity rebate = follow(mall, RebateGoodsActivity.class);
        // The list loads asynchronously, so the item's text is awaited before frames() and the
        // tap.
        waitUntil(() -> find(rebate.getWindow().getDecorView(), "返利好货 1") != null);
        frames(rebate.getWindow().getDecorView());
        tap(rebate, "返利好货 1");
        Activity goods = follow(rebate, GoodsActivity.class);
        waitUntil(() -> text(goods, R.id.nameTextView).equals("返利好货 1"));
        assertEquals("￥25", text(goods, R.id.priceTextView));
        frames(goods.getWindow().getDecorView());

        // Without the partner app: it is downloaded when the user agrees
        tap(goods.findViewById(R.id.buyTextView));
        // With the partner app not installed, buying asks first; confirming starts the download,
        // which is seen through the backend's record of the request.
        tap(dialog(), "确认");
        waitUntil(() -> backend.last("https://d.shop.example/app.apk") != null);
        // The backend sets tls when the request arrived on its https server.
        assertTrue("the app is fetched over https", backend.last("https://d.shop.example/app.apk").tls);

        // Installing a package under the partner's name in the shadow package manager makes the
        // next buy take the installed-app branch.
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.jm.zhibei";
        shadowOf(context.getPackageManager()).installPackage(partner);
        // Clears the activities started earlier, so the next one read is the deep link started by
        // the second buy.
        shadowOf(goods).clearNextStartedActivities();
        tap(goods.findViewById(R.id.buyTextView));
        assertEquals("zhimi://product.detail:8888/open?id=1", shadowOf(goods).getNextStartedActivity().getData().toString());
    }

    @Test
    public void theMallsBuyOpensCheckoutWhichPaysFromTheBalanceWithTheDefaultAddress() throws Exception {
        user = signedInUser("13912345678");
        // Balance 100, 5 coins and a penalty fund of 4. After paying, the balance drops to 70 and
        // the coins to 0.
        user.money = 100;
        user.coins = 5;
        user.punishMoney = 4;
        // Two addresses are created directly, and the second is made default with Id=2, so
        // checkout must pick it over the first. Its Area keeps the trailing space the address
        // screen sends.
        call(APIURL.MY_ADDRESS_ADD + "?Name=A&Mobile=13800001111&Area=X&Address=Y");
        call(APIURL.MY_ADDRESS_ADD + "?Name=" + android.net.Uri.encode("李四") + "&Mobile=13800002222&Area=" + android.net.Uri.encode("上海市 上海市 徐汇区 ") + "&Address=1");
        call(APIURL.MY_ADDRESS_SET_DEFAULT + "?Id=2");

        Activity mall = openFromMine(R.id.shopping, ShopActivity.class);
        WebView page = (WebView) mall.findViewById(R.id.webview);
        // The mall page is loaded with the user's sign as its first query parameter.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(APIURL.GOODS_INDEX + "?sign=" + user.sign));
        // The order is made on the server, then passed with its fields as strings to the page's
        // "android" JavaScript interface, as the page's buy does; that call opens checkout.
        JsonObject order = mallOrder(1);
        ((ShopWebViewInterfaces) shadowOf(page).getJavascriptInterface("android")).shopPay(order.get("Id").getAsString(),
                order.get("Gold").getAsString(), order.get("PunishMoney").getAsString(), order.get("Money").getAsString());

        ShoppingPayActivity pay = follow(mall, ShoppingPayActivity.class);
        // Checkout loads the default address and the balance asynchronously; both are awaited
        // before the total is read.
        waitUntil(() -> text(pay, R.id.address_name).equals("李四") && text(pay, R.id.tv_balance).equals("可用余额：100.0元"));
        assertEquals("￥30.0", text(pay, R.id.tv_total_money));
        tap(pay.findViewById(R.id.tv_commit));
        waitUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // User.money is a double, hence the tolerance; 100 less the 30.0 total leaves 70.
        assertEquals(70, user.money, 0.001);
        assertEquals(0, user.coins);
        // The address sent with the payment is the default's id, not the first address's.
        assertEquals("2", backend.last(APIURL.SHOP_PAY_UPDATE_ADDRESS).param("AddressId"));

        MineTakeActivity orders = (MineTakeActivity) openFromMine(R.id.take, MineTakeActivity.class);
        tap(orders, "待发货");
        // The awaiting-shipment tab's fragment is searched only after frames() has laid it out.
        frames(orders.getWindow().getDecorView());
        waitUntil(() -> find(orders.sendGoodsFragment.getView(), "运动水壶") != null);
    }

    /**
     * Fills in the add-address form and submits it; the area is picked by tapping the region label
     * and then each place name in order. It returns when the form closes or when any toast shows,
     * so a refused entry also returns. A toast left from earlier would end the wait at once.
     */
    private void addAddress(Activity list, String name, String phone, String... area) throws Exception {
        tap(list.findViewById(R.id.btn_add_address));
        Activity add = follow(list, AddMyAddressActivity.class);
        ((EditText) add.findViewById(R.id.edit_name)).setText(name);
        ((EditText) add.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.tv_address)).setText("1号");
        tap(add, "所在地区：");
        for (String place : area) tap(add, place);
        tap(add.findViewById(R.id.btn_add_address));
        waitUntil(() -> add.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    /**
     * Climbs from the view showing the name to the nearest ancestor holding an edit button, which
     * is the list row, so that row's own buttons can be tapped. The name must be shown inside such
     * a row.
     */
    private View row(Activity list, String name) {
        View view = find(list.getWindow().getDecorView(), name);
        while (view.findViewById(R.id.btn_edit) == null) view = (View) view.getParent();
        return view;
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        user = signedInUser("13912345678");
        Activity settings = openFromMine(R.id.settings, SettingActivity.class);
        tap(settings.findViewById(R.id.layout_address));
        Activity list = follow(settings, MyAddressListActivity.class);

        addAddress(list, "张三", "13800001111", "北京市", "北京市", "朝阳区");
        addAddress(list, "李四", "13800002222", "上海市", "上海市", "徐汇区");
        waitUntil(() -> find(list.getWindow().getDecorView(), "李四") != null);
        // The first add request's Area shows the format the picker yields: the chosen places
        // joined by spaces, with a trailing space.
        assertEquals("北京市 北京市 朝阳区 ", backend.received.stream().filter(r -> r.path.endsWith("/address/add/v3000"))
                .findFirst().get().param("Area"));

        // Edit opens the same add screen; saving returns to the list, which then shows the new
        // name.
        tap(row(list, "张三").findViewById(R.id.btn_edit));
        Activity edit = follow(list, AddMyAddressActivity.class);
        ((EditText) edit.findViewById(R.id.edit_name)).setText("张三丰");
        tap(edit.findViewById(R.id.btn_add_address));
        waitUntil(() -> find(list.getWindow().getDecorView(), "张三丰") != null);

        tap(row(list, "李四").findViewById(R.id.btn_set_default));
        // The backend records a request only after answering it, so once the request is seen the
        // default has already changed.
        waitUntil(() -> backend.last(APIURL.MY_ADDRESS_SET_DEFAULT) != null);
        tap(row(list, "张三丰").findViewById(R.id.btn_delete));
        tap(dialog(), "确定");
        waitUntil(() -> find(list.getWindow().getDecorView(), "张三丰") == null);
        // After the delete, the server holds a single address: the second one, now the default.
        JsonObject left = call(APIURL.MY_ADDRESS_LIST).getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals("李四", left.get("Name").getAsString());
        assertTrue(left.get("IsDefault").getAsBoolean());
        assertEquals(1, call(APIURL.MY_ADDRESS_LIST).getAsJsonArray("Data").size());

        // An empty field is refused by the screen, a malformed phone by the server
        addAddress(list, "", "13800003333", "北京市", "北京市", "东城区");
        // This toast comes from the screen itself, before any request is made.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        // Reset so that the next addAddress waits for a fresh toast rather than returning on this
        // one.
        ShadowToast.reset();
        addAddress(list, "王五", "12345", "北京市", "北京市", "东城区");
        // The short phone passes the screen's checks and is refused by the server, whose message
        // is shown as a toast.
        waitUntil(() -> ShadowToast.showedToast("手机号格式不正确"));
    }

    /** The row of the order with this title whose state shows the label. */
    private View orderRow(View list, String title, String label) {
        // A view with the parents id counts as an order row. It matches when both texts appear
        // somewhere inside it, and its children are not searched further.
        if (list.getId() == R.id.parents) {
            return find(list, title) != null && find(list, label) != null ? list : null;
        }
        // Otherwise the search goes depth first through the child views and returns the first
        // matching row, or null.
        if (list instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) list).getChildCount(); i++) {
                View row = orderRow(((android.view.ViewGroup) list).getChildAt(i), title, label);
                if (row != null) return row;
            }
        }
        return null;
    }

    /**
     * Refreshes the all-orders list so it reflects server changes made by earlier steps. It then
     * waits for the matching row, opens it, and waits until the detail screen has loaded its
     * title.
     */
    private GoodsTakeDetailActivity detail(MineTakeActivity orders, String title, String label) throws Exception {
        orders.allMineTakeFragment.Refresh();
        // The label tells apart orders that share a title, such as the two product-1 orders later
        // in this test.
        waitUntil(() -> orderRow(orders.allMineTakeFragment.getView(), title, label) != null);
        tap(orderRow(orders.allMineTakeFragment.getView(), title, label));
        GoodsTakeDetailActivity detail = follow(orders, GoodsTakeDetailActivity.class);
        waitUntil(() -> !text(detail, R.id.tv_title).isEmpty());
        return detail;
    }

    @Test
    public void ordersAreCancelledPaidRefundedExtendedReceivedAndTakenToAfterSale() throws Exception {
        user = signedInUser("13912345678");
        user.money = 200;
        call(APIURL.MY_ADDRESS_ADD + "?Name=A&Mobile=13800001111&Area=X&Address=Y");
        // Products 1 and 2 are the orders whose titles appear below; neither is paid yet.
        JsonObject unpaid = mallOrder(1);
        JsonObject toPay = mallOrder(2);
        MineTakeActivity orders = (MineTakeActivity) openFromMine(R.id.take, MineTakeActivity.class);

        GoodsTakeDetailActivity first = detail(orders, "运动水壶", "等待付款");
        tap(first, "取消订单");
        tap(dialog(), "确定");
        waitUntil(first::isFinishing);
        // Cancelling an unpaid order leaves state 4 on the server.
        assertEquals(4, state(unpaid));

        GoodsTakeDetailActivity second = detail(orders, "跑步腰包", "等待付款");
        tap(second, "去支付");
        ShoppingPayActivity pay = follow(second, ShoppingPayActivity.class);
        waitUntil(() -> text(pay, R.id.address_name).equals("A") && text(pay, R.id.tv_balance).startsWith("可用余额：200"));
        tap(pay.findViewById(R.id.tv_commit));
        waitUntil(pay::isFinishing);
        // Paying from checkout leaves state 1; the order is then listed as awaiting shipment.
        assertEquals(1, state(toPay));

        GoodsTakeDetailActivity paid = detail(orders, "跑步腰包", "待发货");
        tap(paid, "取消订单");
        // Cancelling a paid order asks for a reason in the dialog's first text field. The reason
        // is sent as the take-back Description, and the order ends in state 6.
        Views.first(dialog(), EditText.class).setText("买错了");
        tap(dialog(), "确定");
        waitUntil(paid::isFinishing);
        assertEquals(6, state(toPay));
        assertEquals("买错了", backend.last(APIURL.SHOP_ORDER_TAKE_BACK).param("Description"));

        // A third order, paid and shipped by the merchant
        JsonObject shipped = mallOrder(1);
        // The third order gets an address and is paid through direct calls. It is then shipped
        // through the mall host's admin route, which is called without a sign.
        call(APIURL.SHOP_PAY_UPDATE_ADDRESS + "?AddressId=1&OrderId=" + shipped.get("Id").getAsInt());
        call(APIURL.SHOP_PAY + "?OrderId=" + shipped.get("Id").getAsInt());
        get(SHOP + "/admin/order/ship?OrderId=" + shipped.get("Id").getAsInt());
        // Its label differs from the cancelled product-1 order's, so detail() opens the shipped
        // one.
        GoodsTakeDetailActivity receiving = detail(orders, "运动水壶", "待收货");
        // Extending is allowed once: the first confirm succeeds and the second is refused with a
        // toast.
        tap(receiving, "延长收货");
        tap(dialog(), "确认");
        waitUntil(() -> backend.last(APIURL.SHOP_ORDER_TAKE_LENGTHEN) != null && ShadowToast.showedToast("操作完成"));
        tap(receiving, "延长收货");
        tap(dialog(), "确认");
        waitUntil(() -> ShadowToast.showedToast("只能延长一次收货时间"));
        tap(receiving, "确认收货");
        waitUntil(receiving::isFinishing);
        // Confirming receipt closes the screen and leaves state 3; the order then offers
        // after-sale.
        assertEquals(3, state(shipped));

        GoodsTakeDetailActivity done = detail(orders, "运动水壶", "售后申请");
        tap(done, "申请售后");
        Activity afterSale = follow(done, AfterSAaleActivity.class);
        ((EditText) afterSale.findViewById(R.id.input_info)).setText("瓶盖漏水");
        tap(afterSale.findViewById(R.id.commit));
        waitUntil(afterSale::isFinishing);
        assertEquals("瓶盖漏水", backend.last(APIURL.SHOP_ORDER_TAKE_AFTER_SALE).param("Description"));

        tap(orders, "已完成");
        frames(orders.getWindow().getDecorView());
        // The completed tab's fragment is refreshed after being shown and laid out. It must list
        // the received order but not the refunded one.
        orders.finishTodoFragment.Refresh();
        waitUntil(() -> find(orders.finishTodoFragment.getView(), "运动水壶") != null);
        assertNull(find(orders.finishTodoFragment.getView(), "跑步腰包"));
    }

    @Test
    public void anOrderPaidThroughAlipayIsPaidOnceTheNoticeComes() throws Exception {
        user = signedInUser("13912345678");
        user.money = 10;
        call(APIURL.MY_ADDRESS_ADD + "?Name=A&Mobile=13800001111&Area=X&Address=Y");
        Activity mall = openFromMine(R.id.shopping, ShopActivity.class);
        WebView page = (WebView) mall.findViewById(R.id.webview);
        JsonObject order = mallOrder(1);
        ((ShopWebViewInterfaces) shadowOf(page).getJavascriptInterface("android")).shopPay(order.get("Id").getAsString(),
                order.get("Gold").getAsString(), order.get("PunishMoney").getAsString(), order.get("Money").getAsString());
        ShoppingPayActivity pay = follow(mall, ShoppingPayActivity.class);
        waitUntil(() -> text(pay, R.id.address_name).equals("A") && text(pay, R.id.tv_balance).equals("可用余额：10.0元"));
        // Queues the result the payment SDK returns on its next call; the app reports it as a
        // success.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        AppTestCase.tap(pay.findViewById(R.id.tv_commit));
        waitUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        PlanRoutes payments = PlanRoutes.of(backend);
        // The order is marked paid by the payment notice sent to the server through PlanRoutes.
        // The balance stays at 10, so nothing was taken from the wallet.
        payments.paid(payments.orders.get(0)); // Alipay's notice to the server
        assertEquals(10, user.money, 0.001);
        MineTakeActivity orders = (MineTakeActivity) openFromMine(R.id.take, MineTakeActivity.class);
        tap(orders, "待发货");
        frames(orders.getWindow().getDecorView());
        waitUntil(() -> find(orders.sendGoodsFragment.getView(), "运动水壶") != null);
    }

    @Test
    public void anOrderPaidFromTheBalanceIsInTheWalletsShopHistory() throws Exception {
        user = signedInUser("13912345678");
        user.money = 100;
        call(APIURL.MY_ADDRESS_ADD + "?Name=A&Mobile=13800001111&Area=X&Address=Y");
        // Product 2 is paid from the balance through the API, without opening checkout.
        JsonObject order = mallOrder(2); // made and paid on the mall's page
        call(APIURL.SHOP_PAY_UPDATE_ADDRESS + "?AddressId=1&OrderId=" + order.get("Id").getAsInt());
        call(APIURL.SHOP_PAY + "?OrderId=" + order.get("Id").getAsInt());

        Activity wallet = openFromMine(R.id.my_wallet, MyWalletActivity.class);
        tap(wallet.findViewById(R.id.layoutTransactionRecord));
        TransactionRecordActivity history = follow(wallet, TransactionRecordActivity.class);
        // The filter dialog is a DialogFragment found by its tag. Its button10 requests TradeType
        // 10, which lists the shop purchase with its amount as a debit.
        tap(history.findViewById(R.id.titlebar), "筛选");
        DialogFragment filter = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("TransactionRecordDialog");
        tap(filter.getView().findViewById(R.id.button10));
        waitUntil(() -> "10".equals(backend.last(APIURL.FIND_ORDER_LIST_V2).param("TradeType"))
                && find(history.getWindow().getDecorView(), "商城购物：跑步腰包") != null);
        assertTrue(find(history.getWindow().getDecorView(), "-59.00") != null);
    }

    @Test
    public void withoutThePartnerAppItsDownloadOpensTheInstaller() throws Exception {
        user = signedInUser("13912345678");
        Activity mall = openFromMine(R.id.shopping, ShopActivity.class);
        tap(mall.getWindow().getDecorView(), "返利商品");
        Activity rebate = follow(mall, RebateGoodsActivity.class);
        waitUntil(() -> find(rebate.getWindow().getDecorView(), "返利好货 1") != null);
        tap(rebate.getWindow().getDecorView(), "返利好货 1");
        Activity goods = follow(rebate, GoodsActivity.class);
        waitUntil(() -> text(goods, R.id.nameTextView).equals("返利好货 1"));
        tap(goods.findViewById(R.id.buyTextView));
        tap(dialog(), "确认");
        // peek waits without consuming the intent, so get can then read it.
        waitUntil(() -> shadowOf(goods).peekNextStartedActivity() != null);
        Intent install = shadowOf(goods).getNextStartedActivity();
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        // The downloaded package goes to the installer as a FileProvider content URI with the
        // package-archive MIME type.
        assertEquals("content://com.telvovel.android.fileProvider/download/zhibeicn.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
