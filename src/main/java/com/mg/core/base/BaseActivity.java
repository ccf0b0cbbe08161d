/*
 * Base for the app's activities: it wraps each screen in a shared frame of top bar, content area
 * and bottom bar, and routes background requests through broadcasts. onCreate builds the frame
 * before the subclass's initViews and initEvents run, so a subclass calling setContentView fills
 * the content area. Requests leave through sendToBackgroud as a broadcast limited to this package.
 * Replies come back through UiBroadcastReceiver, registered only between onResume and onPause,
 * into receiveFromService, which retries or reports errors and otherwise calls receiveRequest or a
 * named public method by reflection. The static currentActivity and the loading-dialog flag are
 * shared state, and resources are looked up by name through getIdByName.
 */
package com.mg.core.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mg.core.colog.COLog;
import com.mg.core.net.HttpService;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.utils.BaseViewUtil;
import com.mg.core.view.BottomBar;
import com.mg.core.view.LoadingView;
import com.mg.core.view.TopBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明: 所有的Activity的基类
 **/
public abstract class BaseActivity extends Activity {

    /**
     * 默认的三个菜单
     */
    public final static int MENU_ABOUT = 0;
    public final static int MENU_FLUSH = 1;
    public final static int MENU_QUIT = 2;

    /**
     * Filter for HttpService.action_send_ui replies. It is created in registerCOBroadcastToUI
     * during onCreate, and onResume and onPause register and unregister the receiver only when it
     * is set.
     */
    private IntentFilter mInentFilter;

    /**
     * 当前activity
     */
    public static BaseActivity currentActivity;

    /**
     * Views of the shared frame, looked up in initBaseData from the mg_base_activity layout;
     * subclasses can use them from initViews on.
     */
    protected TopBar mTopBar;

    /**
     * Parent that the overridden setContentView inflates subclass layouts into.
     */
    protected LinearLayout mBaseLayout;

    protected BottomBar mBottombar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before any content is set, which is why it comes before
        // initBaseData installs the base layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //没有标题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); // 软键盘默认隐藏
        // Set here and again in onResume so that showToast and the retry dialog use the screen in
        // front.
        currentActivity = this;

        String title = (String) getTitle();
        if (TextUtils.isEmpty(title) || getString(getIdByName("app_name", ClassType.string)).equals(title)) {
            title = this.getClass().getSimpleName();
        }

        isFingerDown = false;

        // Only builds the filter; the receiver itself is registered in onResume.
        registerCOBroadcastToUI();

        // Must come before initViews: a subclass's setContentView inflates into mBaseLayout, which
        // stays null until this runs.
        initBaseData();

        initViews();

        initEvents();
    }

    private void initBaseData() {
        // Calls the superclass setContentView directly, because this class's own override only
        // inflates into mBaseLayout, which does not exist yet.
        super.setContentView(getIdByName("mg_base_activity", ClassType.layout));
        mTopBar = (TopBar) findViewById(getIdByName("tbTop", ClassType.id));
        // The left button and its surrounding layout behave alike: a tap finishes this activity,
        // and a long press opens the configured main activity.
        mTopBar.getBtnLeft().setOnClickListener(new BtnLeftClickListener(this));
        mTopBar.getRlLeft().setOnClickListener(new RlLeftClickListener(this));
        mTopBar.getBtnLeft().setOnLongClickListener(new BtnLeftLongClickListener(this));
        mTopBar.getRlLeft().setOnLongClickListener(new RlLeftLongClickListener(this));
        mBaseLayout = (LinearLayout) findViewById(getIdByName("content", ClassType.id));
        mBottombar = (BottomBar) findViewById(getIdByName("tbBottom", ClassType.id));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Subclass layouts become children of the content LinearLayout, so the top and bottom bars
        // stay around them.
        LayoutInflater.from(this).inflate(layoutResID, mBaseLayout);
    }

    /**
     * 功能说明: 初始化视图
     **/
    protected abstract void initViews();

    /**
     * 功能说明: 初始化事件
     **/
    protected abstract void initEvents();

    /**
     * <p>
     * 功能说明: 用来接收来自HttpService处理后的信息,,,子类要实现此方法
     * <p>
     *
     * @param threadMessage 要传递的线程消息
     */
    protected abstract void receiveRequest(ThreadMessage threadMessage);

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so that an activity returning to the front becomes current
        // again.
        currentActivity = this;

        //注册广播
        if (mInentFilter != null && broadcastReceiverFromService != null) {
            // RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps. The constant only exists
            // from API 33 on; below that, senders must hold the app's signature permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(broadcastReceiverFromService, mInentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(broadcastReceiverFromService, mInentFilter, getPackageName() + ".permission.BROADCAST", null);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //注销广播
        if (mInentFilter != null && broadcastReceiverFromService != null) {
            // Mirrors the registration in onResume, so replies broadcast while this activity is
            // paused do not reach it.
            unregisterReceiver(broadcastReceiverFromService);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is always reported as handled, whatever the superclass returned.
        super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * <p>
     * 功能说明: 接收从service广播来的数据,不需要子类重写,会调用子类的 receiveRequest(ThreadMessage threadMessage)方法,
     * 和调用子类的(通过反射) 返回值调用的方法,方法参数应为 ThreadMessage
     * <p>
     */
    private BroadcastReceiver broadcastReceiverFromService = new UiBroadcastReceiver(this);

    /**
     * <p>
     * 功能说明: 接收线程消息
     * <p>
     *
     * @param threadMessage 要传递的线程消息
     */
    protected void receiveFromService(ThreadMessage threadMessage) {
        try {
            int errorCode = threadMessage.getErrorCode();
            int reloadCount = 0;
            // A positive error code means failure. The loading dialog is hidden first, and a
            // subclass can claim the error through isOperateError to skip the default toast and
            // retry.
            if (errorCode > 0) {
                hideProgressDialog();
                if (!isOperateError(threadMessage)) {
                    // errorCode itself is used as a string resource id for the toast text.
                    showToast(getString(errorCode), false);
                    // Retries apply only when the screen in front is the welcome activity. Its
                    // class name is the package name followed by the config_welcomeActivityPath
                    // string.
                    Class<?> welcomeActivity = Class.forName(BaseApp.AppContext.getPackageName() + getString(getIdByName("config_welcomeActivityPath", ClassType.string)));
                    if (welcomeActivity.isInstance(currentActivity)) {
                        // reloadCount comes from a string resource; a value of zero or less turns
                        // retrying off, and nothing further happens.
                        reloadCount = Integer.valueOf(getString(getIdByName("reloadCount", ClassType.string)));
                        if (reloadCount > 0) {
                            // Example: with reloadCount 2, a message carrying 0, 1 or 2 is resent
                            // with its count raised by one; once it carries 3, the blocking error
                            // dialog is shown instead.
                            if (threadMessage.getReloadCount() <= reloadCount) { //可以加载次数
                                threadMessage.setReloadCount(threadMessage.getReloadCount() + 1);
                                threadMessage.setErrorCode(0);
                                sendToBackgroud(threadMessage);
                            } else {
                                // The dialog cannot be cancelled or dismissed by an outside touch;
                                // its OK button finishes the activity through
                                // DialogOkClickListener.
                                AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                                builder.setTitle("错误");
                                builder.setMessage(getString(getIdByName("error_AlertDialog", ClassType.string)));
                                builder.setPositiveButton("确定", new DialogOkClickListener(this));
                                Dialog dialog = builder.create();
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        }
                    }
                }
            } else {
                COLog.d("7:请求完成,进入回调方法");
                // Without a return method name the reply goes to receiveRequest; otherwise
                // setMethod calls the named method.
                if (BaseViewUtil.isStrEmpty(threadMessage.getReturnMethodName())) {
                    receiveRequest(threadMessage);
                } else {
                    setMethod(threadMessage);
                }
            }
        } catch (ClassNotFoundException e) {
            // Reached when the welcome activity class named by config cannot be loaded; the reply
            // is then dropped.
            COLog.d("8:发生错误");
            e.printStackTrace();
        }
    }

    /**
     * 用反射调用方法
     *
     * @param threadMessage
     */
    private void setMethod(ThreadMessage threadMessage) {
        String methodName = threadMessage.getReturnMethodName();
        java.lang.reflect.Method method = null;
        try {
            // getMethod finds only public methods that take exactly one ThreadMessage, whether
            // declared here or inherited. A failed lookup leaves method null and the reply is
            // ignored.
            method = getClass().getMethod(methodName, ThreadMessage.class);
        } catch (Exception e1) {
        }
        if (method != null) {
            try {
                // Exceptions from the callback arrive wrapped by invoke and are caught here and
                // discarded, so a failing callback shows nothing.
                method.invoke(this, threadMessage);
            } catch (Exception e) {
            }
        }
    }

    /**
     * <p>
     * 功能说明: 错误提示
     * <p>
     *
     * @param threadMessage 要传递的线程消息
     */
    protected boolean isOperateError(ThreadMessage threadMessage) {
        // Default hook: returning false lets receiveFromService show its toast and retry;
        // subclasses override it to handle errors themselves.
        return false;
    }

    /**
     * <p>
     * 功能说明: 把消息发送到后台处理,,传递的是 ThreadMessage,接受的方法是receiveFromService(ThreadMessage threadMessage)
     * <p>
     *
     * @param operateCode 要传递的操作代码
     */
    public void sendToBackgroud(OperateCode operateCode) {
        // Every sendToBackgroud overload builds a ThreadMessage and ends in
        // sendToBackgroud(ThreadMessage).
        ThreadMessage threadMessage = ThreadMessage.createThreadMessage(operateCode);
        sendToBackgroud(threadMessage);
    }

    /**
     * <p>
     * 功能说明: 把消息发送到后台处理,,传递的是 ThreadMessage,接受的方法是receiveFromService(ThreadMessage threadMessage)
     * <p>
     *
     * @param data        要传递的数据
     * @param operateCode 要传递的操作代码
     */
    public void sendToBackgroud(String data, OperateCode operateCode) {
        ThreadMessage threadMessage = ThreadMessage.createThreadMessage(data, operateCode);
        sendToBackgroud(threadMessage);
    }

    /**
     * <p>
     * 功能说明: 把消息发送到后台处理,,传递的是 ThreadMessage,接受的方法是receiveFromService(ThreadMessage threadMessage)
     * <p>
     *
     * @param operateCode   要传递的操作代码
     * @param parameterTags 要传递的参数集合
     */
    public void sendToBackgroud(OperateCode operateCode, String... parameterTags) {
        ThreadMessage threadMessage = ThreadMessage.createThreadMessage(operateCode);
        // Tags keep their given order; a call with no tags stores an empty list.
        List<String> tags = new ArrayList<String>();
        for (int i = 0; i < parameterTags.length; i++) {
            tags.add(parameterTags[i]);
        }
        threadMessage.setListString(tags);
        sendToBackgroud(threadMessage);
    }

    /**
     * <p>
     * 功能说明: 把消息发送到后台处理,,传递的是 ThreadMessage,接受的方法是receiveFromService(ThreadMessage threadMessage)
     * <p>
     *
     * @param data          要传递的数据
     * @param operateCode   要传递的操作代码
     * @param parameterTags 要传递的参数集合
     */
    public void sendToBackgroud(String data, OperateCode operateCode, String... parameterTags) {
        // Like the tag overload above, but the message also carries the data string.
        ThreadMessage threadMessage = ThreadMessage.createThreadMessage(data, operateCode);
        List<String> tags = new ArrayList<String>();
        for (int i = 0; i < parameterTags.length; i++) {
            tags.add(parameterTags[i]);
        }
        threadMessage.setListString(tags);
        sendToBackgroud(threadMessage);
    }

    /**
     * <p>
     * 功能说明: 把消息发送到后台处理,,传递的是 ThreadMessage,接受的方法是receiveFromService(ThreadMessage threadMessage)
     * <p>
     *
     * @param threadMessage 要传递的线程消息
     */
    public void sendToBackgroud(ThreadMessage threadMessage) {
        // The message's operate code must not be null, since its resource string is logged here.
        COLog.d("1:请求开始:" + threadMessage.getOperateCode().getResString());
        Intent intent = new Intent(HttpService.action_send_http_service);
        intent.putExtra(HttpService.INTENT_THREAD_MESSAGE, threadMessage);
        // Stamps the request with the send time in epoch milliseconds under the current_time key.
        intent.putExtra("current_time", System.currentTimeMillis());
        BaseViewUtil.hideKeyboard();
        // This goes out as a broadcast limited to this package. The reply comes back as an
        // action_send_ui broadcast to UiBroadcastReceiver, and only a resumed activity receives it.
        intent.setPackage(getPackageName());
        // Sent from the application context; setPackage above still limits delivery to this
        // package.
        getApplicationContext().sendBroadcast(intent);
    }

    /**
     * <p>
     * 功能说明: 连接返回事件
     * <p>
     *
     * @param view 要传递的view
     */
    public void onClickBackBtn(View view) {
        finish();
    }

    /**
     * <p>
     * 功能说明: 启动新的activity
     * <p>
     *
     * @param _cls 要传递的类
     */
    public void startCOActivity(Class<?> _cls) {
        // Each startCOActivity overload starts the target with an explicit intent from this
        // activity; they differ only in the extras they attach.
        Intent intent = new Intent(this, _cls);
        startActivity(intent);
    }

    /**
     * <p>
     * 功能说明: 启动新的activity
     * <p>
     *
     * @param _cls  要传递的类
     * @param key   要传递的键
     * @param value 要传递的值
     */
    public void startCOActivity(Class<?> _cls, String key, int value) {
        Intent intent = new Intent(this, _cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * <p>
     * 功能说明: 启动新的activity
     * <p>
     *
     * @param _cls   要传递的类
     * @param bundle 要传递的包
     */
    public void startCOActivity(Class<?> _cls, Bundle bundle) {
        Intent intent = new Intent(this, _cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * <p>
     * 功能说明: 启动新的activity
     * <p>
     *
     * @param _cls  要传递的类
     * @param key   要传递的键
     * @param value 要传递的值
     */
    public void startCOActivity(Class<?> _cls, String key, String value) {
        Intent intent = new Intent(this, _cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * Set true on ACTION_DOWN and false on ACTION_UP by dispatchTouchEvent, which sees each touch
     * before the views do. It is volatile so that reads from other threads see the latest value.
     */
    private volatile boolean isFingerDown = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isFingerDown = true;
                break;
            case MotionEvent.ACTION_UP:
                isFingerDown = false;
                break;
        }
        // The touch state is only recorded; the event always continues to normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * <p>
     * 功能说明: 初始化，注册反馈广播
     * <p>
     */
    public void registerCOBroadcastToUI() {
        // A fresh filter on each call, matching only the HttpService.action_send_ui action that
        // replies use.
        mInentFilter = new IntentFilter();
        mInentFilter.addAction(HttpService.action_send_ui);
    }

    /**
     * <p>
     * 功能说明: 显示提义语
     * <p>
     *
     * @param tipText   要显示的信息
     * @param isLong    显示时间
     */
    public void showToast(String tipText, boolean isLong) {
        // Shows through currentActivity rather than this, so a toast raised by an activity in the
        // background appears on the screen in front. Nothing is shown while currentActivity is
        // null.
        if (currentActivity != null) {
            int duration = Toast.LENGTH_SHORT;
            if (isLong) {
                duration = Toast.LENGTH_LONG;
            }
            Toast.makeText(currentActivity, tipText, duration).show();
        }
    }

    /**
     * <p>
     * 功能说明: 手指是否按下
     * <p>
     *
     * @return boolean 手指是否按下
     */
    public boolean isFingerDown() {
        return isFingerDown;
    }

    /**
     * 系统加载对话框
     */
    private LoadingView progressDialog;

    /**
     * 功能说明: 是否已显示 系统加载对话框
     */
    private volatile boolean isLoading;

    /**
     * <p>
     * 功能说明: 显示 缺省加载消息对话框
     * <p>
     */
    public void showProgressDialog() {
        // Returns at once while a dialog is marked as showing, so repeated calls show a single
        // dialog.
        if (isLoading) return;
        hideProgressDialog();
        // hideProgressDialog resets isLoading to false, so the flag must be set after calling it.
        isLoading = true;
        // The text comes from the ProgressDialog_string resource, looked up by name.
        progressDialog = new LoadingView(getString(getIdByName("ProgressDialog_string", ClassType.string)));
        progressDialog.show();
    }

    /**
     * <p>
     * 功能说明: 显示 加载消息对话框
     * <p>
     *
     * @param resId 要显示的id
     */
    public void showProgressDialog(int resId) {
        // Same guard and order as the no-argument version, with text from the given resource id.
        if (isLoading) return;
        hideProgressDialog();
        isLoading = true;
        progressDialog = new LoadingView(getString(resId));
        progressDialog.show();
    }

    /**
     * <p>
     * 功能说明: 置 是否已显示 系统加载对话框
     * <p>
     *
     * @param isLoading 是否加载中
     */
    public void setLoading(boolean isLoading) {
        // Changes only the flag, with no dialog shown or hidden; a true value makes later
        // showProgressDialog calls return without showing anything.
        this.isLoading = isLoading;
    }

    /**
     * <p>
     * 功能说明: 是否已显示 系统加载对话框
     * <p>
     *
     * @return boolean 是否已显示加载对话框
     */
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * <p>
     * 功能说明: 取消显示 缺省加载消息对话框
     * <p>
     */
    public void hideProgressDialog() {
        if (progressDialog != null) {
            try {
                // Dismiss failures are swallowed so the reference and the flag are still cleared.
                progressDialog.dismiss();
            } catch (Exception e) {
            }

            progressDialog = null;
        }
        // Runs even when no dialog exists, which re-enables showProgressDialog after
        // setLoading(true).
        isLoading = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog so it is not left attached to a destroyed activity.
        hideProgressDialog();
    }

    /**
     * 类型
     */
    public static enum ClassType {
        /**
         * Each constant's name matches an inner class of the app's R class, which getIdByName
         * searches.
         */
        id, layout, string, drawable, color, anim, style
    }

    /**
     * <p>
     * 功能说明: 反射获取ID
     * <p>
     *
     * @param fildName 字段名字
     * @param type     字段类型
     * @return int 返回反射后的id
     */
    public static int getIdByName(String fildName, ClassType type) {
        // Stays 0 when the resource is not found or reflection fails.
        int id = 0;
        // Depends on BaseApp.AppContext already being set.
        String packageName = BaseApp.AppContext.getPackageName();
        try {
            String typeValue = "";
            switch (type) {
                case id:
                    typeValue = "id";
                    break;
                case layout:
                    typeValue = "layout";
                    break;
                case string:
                    typeValue = "string";
                    break;
                case drawable:
                    typeValue = "drawable";
                    break;
                case color:
                    typeValue = "color";
                    break;
                case anim:
                    typeValue = "anim";
                    break;
                case style:
                    typeValue = "style";
                    break;
            }
            // Loads the R class of the application's package and scans its public inner classes.
            Class<?> clazz = Class.forName(packageName + ".R");
            Class<?>[] childClasses = clazz.getClasses();
            Class<?> classId = null;
            for (int i = 0; i < childClasses.length; i++) {
                // Inner class names look like package.R$string; the part after the dollar sign is
                // compared with typeValue.
                if (childClasses[i].getName().split("\\$")[1].equals(typeValue)) {
                    classId = childClasses[i];
                    break;
                }
            }
            if (classId != null) {
                try {
                    Field field = classId.getField(fildName);
                    // R fields are static, so getInt ignores the object argument.
                    id = field.getInt(classId);
                } catch (Exception e) {
                    // drawable 找不到时再到 mipmap 中查找
                    if (typeValue.equals("drawable")) {
                        // If no mipmap class exists, classId still points at the drawable class.
                        // The lookup then throws again and the outer catch leaves id at 0.
                        for (int i = 0; i < childClasses.length; i++) {
                            if (childClasses[i].getName().split("\\$")[1].equals("mipmap")) {
                                classId = childClasses[i];
                                break;
                            }
                        }
                        if (classId != null) {
                            Field field = classId.getField(fildName);
                            id = field.getInt(classId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }
}
