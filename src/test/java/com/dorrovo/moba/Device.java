package com.dorrovo.moba;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Instrumentation;
import android.app.TabActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

/**
 * Plays the device: starts the shop server stand-in, points the proxy settings at it, boots the app
 * from its manifest (MyApplication, then the launcher Activity Welcome) and follows the app's own
 * navigation, taking one command a line from standard input (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {

    private static final PrintStream OUT = System.out;

    /** One running Activity with the request code it was started for and the Activity that started it. */
    static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Screen caller;
        final int requestCode;
        boolean resumed = true;
        /** The Activities in the tabs of a tab host, by tag, and the tag shown. */
        final Map<String, ActivityController<? extends Activity>> tabs = new HashMap<>();
        String currentTab;
        /** Started for a result by a tab's Activity rather than by the tab host itself. */
        boolean fromChild;
        /** Results waiting until this Activity comes back to the front, as the system hands them over. */
        final List<Object[]> results = new ArrayList<>();

        ActivityController<? extends Activity> tab() {
            return tabs.get(currentTab);
        }

        Screen(ActivityController<? extends Activity> controller, Screen caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    final List<Screen> stack = new ArrayList<>();
    /** The intents a tab's Activity started through its host (Activity.startActivityFromChild). */
    final List<Intent> fromChild = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        int port = ShopServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        Result result = JUnitCore.runClasses(Device.class);
        result.getFailures().forEach(f -> OUT.println("failed: " + f.getTrace()));
        ShopServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = OUT;
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                for (StackTraceElement e : new Throwable().getStackTrace()) {
                    if (e.getMethodName().equals("startActivityFromChild")) {
                        fromChild.add(intent);
                        break;
                    }
                }
                return null;
            }
        });
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ComponentName launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.getComponentName();
        launch.setComponent(launcher);
        open(launch, null, -1);
        settle();
        OUT.println("> " + top().activity().getClass().getName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            OUT.println("$ " + line);
            try {
                command(line);
            } catch (Throwable t) {
                OUT.println("error: " + t);
                t.printStackTrace(OUT);
            }
            settle();
            OUT.println("> " + (stack.isEmpty() ? "(no activity)" : top().activity().getClass().getName()));
            if (stack.isEmpty()) {
                break;
            }
        }
    }

    void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "screen":
                screen();
                break;
            case "tap": {
                View found = find(line.substring(4).trim());
                View v = found;
                // a touch goes to the nearest clickable view around the one hit
                while (v != null && !v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
                    v = (View) v.getParent();
                }
                if (v == null) {
                    OUT.println("no such view");
                } else if (!v.isClickable() && !(v.getParent() instanceof AdapterView)) {
                    touch(found);
                } else if (!v.performClick() && v.getParent() instanceof AdapterView) {
                    clickItem((AdapterView<?>) v.getParent(), v);
                }
                break;
            }
            case "type": {
                View v = find(w[1]);
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                break;
            }
            case "key": {
                // the keyboard's action key: the field gets the action its imeOptions name, as from the input method
                TextView field = (TextView) find(w[1]);
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                break;
            }
            case "press": {
                View v = find(line.substring(6).trim());
                // a long press goes to the nearest view around the finger that takes one, else to its list's row
                while (v != null && !v.isLongClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
                    v = (View) v.getParent();
                }
                if (v == null) {
                    OUT.println("no such view");
                } else if (v.isLongClickable() || !(v.getParent() instanceof AdapterView)) {
                    v.performLongClick();
                } else if (((AdapterView<?>) v.getParent()).getOnItemLongClickListener() != null) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int pos = list.getPositionForView(v);
                    list.getOnItemLongClickListener().onItemLongClick(list, v, pos, list.getItemIdAtPosition(pos));
                }
                break;
            }
            case "item": {
                AdapterView<?> list = adapterView(find(w[1]));
                int pos = Integer.parseInt(w[2]);
                View row = list.getChildAt(pos - list.getFirstVisiblePosition());
                list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
                break;
            }
            case "swipe": {
                AdapterView<?> list = adapterView(find(w[1]));
                View row = list.getChildAt(Integer.parseInt(w[2]) - list.getFirstVisiblePosition());
                swipeLeft(list, row);
                break;
            }
            case "back":
                back();
                break;
            case "wait":
                // the time passes for the app's timer threads too
                Thread.sleep(Long.parseLong(w[1]));
                shadowOf(Looper.getMainLooper()).idleFor(Long.parseLong(w[1]), TimeUnit.MILLISECONDS);
                // the screen is drawn as time passes: scrolls under way move on to where they end
                frame();
                break;
            case "start": {
                String name = w[1].contains(".") ? w[1] : "com.dorrovo.moba.ui." + w[1];
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
                for (String extra : line.split("\\s+")) {
                    int eq = extra.indexOf('=');
                    if (eq > 0) {
                        intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
                    }
                }
                open(intent, null, -1);
                break;
            }
            case "link":
                link(line.substring(5).trim());
                break;
            case "shot":
                shot(w[1]);
                break;
            default:
                OUT.println("unknown command: " + w[0]);
        }
    }

    Screen top() {
        return stack.get(stack.size() - 1);
    }

    /** The Activity that gets input: the visible child of a tab host, or the top Activity itself. */
    Activity current() {
        Activity a = top().activity();
        while (a instanceof ActivityGroup && ((ActivityGroup) a).getCurrentActivity() != null) {
            a = ((ActivityGroup) a).getCurrentActivity();
        }
        return a;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void open(Intent intent, Screen caller, int requestCode) throws Exception {
        String name = intent.getComponent().getClassName();
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), 0);
        boolean single = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; single && i >= 0; i--) {
            if (stack.get(i).activity().getClass().getName().equals(name)) {
                while (stack.size() > i + 1) {
                    destroy(stack.remove(stack.size() - 1));
                }
                top().controller.newIntent(intent);
                resume(top());
                return;
            }
        }
        if (!stack.isEmpty() && top().resumed) {
            pause(top());
        }
        Class<? extends Activity> cls = (Class) Class.forName(name);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(new Screen(c, caller, requestCode));
        c.setup();
    }

    void destroy(Screen s) {
        try {
            if (s.resumed) {
                pause(s);
            }
            for (ActivityController<? extends Activity> tab : s.tabs.values()) {
                tab.destroy();
            }
            s.controller.destroy();
        } catch (RuntimeException e) {
            OUT.println("error on close: " + e);
        }
    }

    /** Runs the main looper and background work until nothing is left to do, then follows navigation. */
    void settle() throws Exception {
        int quiet = 0;
        for (int round = 0; round < 600 && quiet < 5; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = syncTabs() | navigate();
            ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            quiet = moved || busy || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            Thread.sleep(20);
        }
    }

    /** Starts the Activities the app asked for and closes the finished ones, as the system would. */
    boolean navigate() throws Exception {
        boolean moved = false;
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        if (!stack.isEmpty()) {
            ShadowActivity sa = shadowOf(top().activity());
            while ((next = sa.getNextStartedActivityForResult()) != null) {
                started.add(0, next);
            }
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        for (ShadowActivity.IntentForResult f : started) {
            if (f.intent.getComponent() == null
                    || !f.intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                // Intent.toString hides a phone number: the data follows as given
                OUT.println("intent: " + f.intent + (f.intent.getData() == null ? "" : " data=" + f.intent.getDataString()));
                continue;
            }
            Screen caller = stack.isEmpty() ? null : top();
            open(f.intent, caller, f.requestCode);
            top().fromChild = fromChild.remove(f.intent);
            moved = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (s.activity().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                destroy(s);
                if (s.caller != null && s.requestCode >= 0 && stack.contains(s.caller)) {
                    ShadowActivity result = shadowOf(s.activity());
                    s.caller.results.add(new Object[] {s.fromChild, s.requestCode, result.getResultCode(), result.getResultIntent()});
                    if (s.caller.resumed) {
                        deliver(s.caller);
                    }
                }
                if (wasTop && !stack.isEmpty()) {
                    resume(top());
                }
                moved = true;
            }
        }
        return moved;
    }

    void pause(Screen s) {
        if (s.tab() != null) {
            s.tab().pause().stop();
        }
        s.controller.pause().stop();
        s.resumed = false;
    }

    /** Hands the waiting results to the Activity, or to the tab's Activity that asked for them. */
    void deliver(Screen s) {
        for (Object[] r : s.results) {
            Activity target = s.activity();
            if ((Boolean) r[0] && target instanceof ActivityGroup && ((ActivityGroup) target).getCurrentActivity() != null) {
                target = ((ActivityGroup) target).getCurrentActivity();
            }
            shadowOf(target).callOnActivityResult((Integer) r[1], (Integer) r[2], (Intent) r[3]);
        }
        s.results.clear();
    }

    void resume(Screen s) {
        if (!s.resumed) {
            s.controller.restart();
            deliver(s);
            s.controller.resume();
            if (s.tab() != null) {
                s.tab().restart().resume();
            }
            s.resumed = true;
        }
    }

    /**
     * Plays the tab host's part: the Activity of the current tab runs as a child of the host and its
     * window is shown in the tab content, as the host's LocalActivityManager does on a device.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    boolean syncTabs() throws Exception {
        if (stack.isEmpty() || !(top().activity() instanceof TabActivity) || !top().resumed) {
            return false;
        }
        Screen s = top();
        TabActivity host = (TabActivity) s.activity();
        TabHost tabHost = host.getTabHost();
        TabHost.TabSpec spec = ((ShadowTabHost) Shadow.extract(tabHost)).getCurrentTabSpec();
        if (spec == null || spec.getTag().equals(s.currentTab)) {
            return false;
        }
        Intent intent = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
        if (intent == null) {
            return false;
        }
        if (s.tab() != null) {
            s.tab().pause();
        }
        ActivityController<? extends Activity> c = s.tabs.get(spec.getTag());
        if (c == null) {
            c = Robolectric.buildActivity((Class) Class.forName(intent.getComponent().getClassName()), intent);
            c.create();
            ReflectionHelpers.setField(Activity.class, c.get(), "mParent", host);
            c.start().postCreate(null).resume().postResume();
            s.tabs.put(spec.getTag(), c);
        } else {
            c.resume();
        }
        FrameLayout content = (FrameLayout) host.findViewById(android.R.id.tabcontent);
        content.removeAllViews();
        View decor = c.get().getWindow().getDecorView();
        if (decor.getParent() != null) {
            ((ViewGroup) decor.getParent()).removeView(decor);
        }
        content.addView(decor, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((ShadowActivityGroup) Shadow.extract(host)).setCurrentActivity(c.get());
        s.currentTab = spec.getTag();
        return true;
    }

    /** The back key goes to the window in front, as on a phone: a dialog or popup of the top Activity, else the Activity. */
    void back() {
        View front = roots().get(0);
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * The windows the user sees, front first: the showing dialogs and popups of the top Activity (or of the
     * tab's Activity shown in it), latest first, then the top window. Those of a lower screen stay behind it.
     */
    List<View> roots() {
        List<View> roots = new ArrayList<>();
        View decor = top().activity().getWindow().getDecorView();
        ShadowWindowManagerImpl windows = Shadow.extract(top().activity().getWindowManager());
        for (View w : windows.getViews()) {
            Context c = w.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (w != decor && w.isShown() && (c == top().activity() || c == current())) {
                roots.add(0, w);
            }
        }
        roots.add(decor);
        return roots;
    }

    void screen() {
        for (View root : roots()) {
            OUT.println("--- " + (root == top().activity().getWindow().getDecorView() ? "window" : "over it"));
            dump(root, 0);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            OUT.println("toast: " + toast);
        }
    }

    /** A page of a pager that lies to the side of the page in sight. */
    static boolean offPage(View v) {
        if (!(v.getParent() instanceof android.support.v4.view.ViewPager)) {
            return false;
        }
        View pager = (View) v.getParent();
        return v.getRight() <= pager.getScrollX() || v.getLeft() >= pager.getScrollX() + pager.getWidth();
    }

    void dump(View v, int depth) {
        if (!v.isShown() || offPage(v)) {
            return;
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            b.append("  ");
        }
        b.append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) {
            b.append(" #").append(id);
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v instanceof TextView && ((TextView) v).getHint() != null && ((TextView) v).getText().length() == 0) {
            b.append(" hint=\"").append(((TextView) v).getHint()).append('"');
        }
        if (v instanceof Checkable) {
            b.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
        }
        if (!v.isEnabled()) {
            b.append(" (disabled)");
        }
        if (v instanceof WebView) {
            b.append(" url=").append(((WebView) v).getUrl());
        }
        if (imageName(v) != null) {
            b.append(" <").append(imageName(v)).append('>');
        }
        boolean plainLayout = v instanceof ViewGroup && id == null && !(v instanceof AdapterView);
        if (!plainLayout) {
            OUT.println(b);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), plainLayout ? depth : depth + 1);
            }
        }
    }

    String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The resource name of the picture an image view shows, as a user sees an icon. */
    String imageName(View v) {
        if (!(v instanceof ImageView) || ((ImageView) v).getDrawable() == null) {
            return null;
        }
        int res = shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
        try {
            return res > 0 ? v.getResources().getResourceEntryName(res) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A shown view by id name, visible text or icon name, front window first. */
    View find(String key) {
        for (View root : roots()) {
            View v = find(root, key);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    View find(View v, String key) {
        if (!v.isShown() || offPage(v)) {
            return null;
        }
        if (key.equals(idName(v)) || key.equals(imageName(v))
                || (v instanceof TextView && key.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The list inside a view: the view itself, or the first list among its children. */
    AdapterView<?> adapterView(View v) {
        if (v instanceof AdapterView) {
            return (AdapterView<?>) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                AdapterView<?> a = adapterView(g.getChildAt(i));
                if (a != null) {
                    return a;
                }
            }
        }
        return null;
    }

    /** A finger drawn from the right of a row to its left, as a user swipes a row open. */
    void swipeLeft(View list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float from = list.getWidth() * 0.9f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            float x = from - list.getWidth() * 0.08f * i;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, from - list.getWidth() * 0.8f, y, 0));
    }

    /** A finger put down and lifted at the middle of a view: what lies under it there gets the tap. */
    void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    void clickItem(AdapterView<?> list, View row) {
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
    }

    /** The top WebView follows a link: its WebViewClient gets the URL as the web engine hands it on. */
    void link(String url) {
        WebView web = (WebView) firstOf(current().getWindow().getDecorView(), WebView.class);
        if (web == null) {
            web = (WebView) firstOf(top().activity().getWindow().getDecorView(), WebView.class);
        }
        WebViewClient client = shadowOf(web).getWebViewClient();
        String before = web.getUrl();
        // the web engine keeps the pages followed in its history, for going back
        if (before != null && ((List<?>) ReflectionHelpers.getField(shadowOf(web), "history")).isEmpty()) {
            shadowOf(web).pushEntryToHistory(before);
        }
        if (client == null || !client.shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
        // the engine loads the page the link led to (also one the client loaded itself) and reports it
        String loaded = web.getUrl();
        if (loaded != null && !loaded.equals(before)) {
            shadowOf(web).pushEntryToHistory(loaded);
            if (client != null) {
                client.onPageStarted(web, loaded, null);
                client.onPageFinished(web, loaded);
            }
        }
    }

    View firstOf(View v, Class<?> type) {
        if (type.isInstance(v) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = firstOf(g.getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The top window drawn as the screen shows it. */
    Bitmap frame() {
        View root = roots().get(0);
        View decor = top().activity().getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1);
        int h = Math.max(decor.getHeight(), 1);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        decor.draw(canvas);
        if (root != decor) {
            canvas.save();
            canvas.translate((w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        return b;
    }

    void shot(String file) throws Exception {
        Bitmap b = frame();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OUT.println("saved " + file + " (" + b.getWidth() + "x" + b.getHeight() + ")");
    }
}
