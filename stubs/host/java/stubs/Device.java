/*
 * A stand-in for the phone (screen, touch, keyboard, Wi-Fi, clock), run under Robolectric.
 * It starts the app through the manifest's launcher intent and reads one action a line from
 * standard input until its end, printing the screen after each. It acts only as a user does:
 * through views, dialogs, the back key, time and the network; never through the app's own methods.
 * The clock moves only with `wait` (and the launcher's splash delay), so `back` twice is a double press.
 * Run by stubs/start (main below); it is no test, so Surefire leaves it out.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen, so that lists show their rows without scrolling
public class Device {

    private static final String PKG = "com.academy.bajaj";

    public static void main(String[] args) {
        Result r = new JUnitCore().run(Device.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private static class Entry {
        final ActivityController<? extends Activity> c;
        boolean resumed = true;
        Entry(ActivityController<? extends Activity> c) { this.c = c; }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final List<String> outside = new ArrayList<>();
    private Application app;
    private PrintStream out;
    private int toasts;

    @Test
    public void session() throws Exception {
        out = System.out;
        System.setOut(System.err); // the app's and libraries' prints stay off the screen prints
        Host.start();
        app = RuntimeEnvironment.getApplication();
        Host.network(true);
        launch();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            toasts = ShadowToast.shownToastCount();
            try {
                act(line);
                flush();
            } catch (Throwable t) {
                crash(t);
            }
            print();
        }
        out.flush();
    }

    private void act(String line) throws Exception {
        String[] w = line.split("\\s+");
        String rest = w.length > 1 ? line.substring(line.indexOf(w[1], w[0].length())) : "";
        switch (w[0]) {
            case "screen":
                break;
            case "type": {
                // Only the first view with this id is used, searching the front window first. The
                // action then focuses the field and sets its whole text in one step, so a
                // TextWatcher sees a single change, where typing on a phone's keyboard changes the
                // text key by key.
                EditText e = (EditText) find(w[1]);
                e.requestFocus();
                e.setText(w.length > 2 ? rest.substring(w[1].length()).trim() : "");
                break;
            }
            case "click": {
                View v = rest.startsWith("\"") ? findText(rest.replaceAll("^\"|\"$", "")) : find(w[1]);
                v = tappable(v) != null ? tappable(v) : v;
                if (!v.isEnabled()) throw new IllegalStateException("not enabled: " + line);
                // performClick runs the click listener without any touch events. An
                // OnTouchListener or a pressed state, which a finger's tap on a phone goes
                // through, is skipped here.
                v.performClick();
                break;
            }
            case "pick":
                ((Spinner) find(w[1])).setSelection(Integer.parseInt(w[2]), false);
                break;
            case "row":
                row((RecyclerView) find(w[1]), Integer.parseInt(w[2]), w.length > 3 ? w[3] : null);
                break;
            case "date": {
                DatePickerDialog d = null;
                for (Dialog x : dialogs()) if (x instanceof DatePickerDialog) d = (DatePickerDialog) x;
                if (d == null) throw new IllegalStateException("no date picker is open");
                d.updateDate(Integer.parseInt(w[1]), Integer.parseInt(w[2]) - 1, Integer.parseInt(w[3]));
                d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
                break;
            }
            case "back": {
                List<Dialog> ds = dialogs();
                // onBackPressed is called directly rather than through a key event. An
                // OnKeyListener or an onKeyDown override, which the back key on a phone reaches
                // first, is bypassed here.
                if (!ds.isEmpty()) ds.get(ds.size() - 1).onBackPressed();
                else if (top() != null) top().onBackPressed();
                break;
            }
            case "wait":
                for (long left = Long.parseLong(w[1]); left > 0; left -= 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
                    Host.settle();
                }
                break;
            case "launch":
                launch();
                break;
            case "open": {
                // This starts any of the app's activities by class name, with extras that are
                // always strings. A user on a phone has no such way in.
                Intent i = new Intent().setComponent(new ComponentName(PKG, PKG + "." + w[1]));
                for (int k = 2; k < w.length; k++) {
                    int eq = w[k].indexOf('=');
                    i.putExtra(w[k].substring(0, eq), w[k].substring(eq + 1));
                }
                app.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case "network":
                Host.network("on".equals(w[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown action: " + w[0]);
        }
    }

    // The icon's tap: the launcher activity opens anew, and its delay passes.
    private void launch() {
        while (!stack.isEmpty()) end(stack.remove(stack.size() - 1));
        Intent i = app.getPackageManager().getLaunchIntentForPackage(PKG);
        app.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        flush();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        flush();
    }

    // Lets the app run: looper (with layout), server replies, and the activities it starts or finishes.
    private void flush() {
        for (int n = 0; n < 20; n++) {
            Host.settle();
            if (!follow()) break;
        }
        Host.settle();
    }

    private boolean follow() {
        boolean changed = false;
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName c = i.getComponent();
            if (c == null) {
                ResolveInfo r = app.getPackageManager().resolveActivity(i, 0);
                if (r != null && PKG.equals(r.activityInfo.packageName)) c = new ComponentName(PKG, r.activityInfo.name);
            }
            if (c == null || !PKG.equals(c.getPackageName())) {
                // An intent for another app is only recorded and printed with the next screen,
                // whereas a phone would open that app or a chooser.
                outside.add(i.getAction() + " " + (i.getData() != null ? i.getData() : i.toUri(0)));
                continue;
            }
            // FLAG_ACTIVITY_CLEAR_TASK is the only flag honored here. Other flags and the
            // manifest's launch modes are ignored, so each start pushes a new instance, where
            // Android may reuse or clear existing ones.
            if ((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) end(stack.remove(stack.size() - 1));
            }
            Entry t = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (t != null && t.resumed) {
                // The activity below is paused and stopped at once, even when the new one is
                // translucent or dialog-themed, where Android leaves the one below visible and
                // only paused.
                t.c.pause().stop();
                t.resumed = false;
            }
            try {
                Class<? extends Activity> k = Class.forName(c.getClassName()).asSubclass(Activity.class);
                stack.add(new Entry(Robolectric.buildActivity(k, i.setComponent(c)).setup()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("no such activity: " + c.getClassName());
            }
            changed = true;
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            if (stack.get(k).c.get().isFinishing()) {
                // A finishing activity is destroyed, and no setResult data reaches the activity
                // below. Android would deliver that data to onActivityResult.
                end(stack.remove(k));
                changed = true;
            }
        }
        Entry t = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (t != null && !t.resumed) {
            t.c.restart().resume();
            t.resumed = true;
            changed = true;
        }
        return changed;
    }

    private static void end(Entry e) {
        if (e.resumed) e.c.pause().stop();
        e.c.destroy();
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).c.get();
    }

    // Dialogs showing over the resumed activity, oldest first.
    private List<Dialog> dialogs() {
        List<Dialog> ds = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (!(c instanceof Activity) || c == top())) ds.add(d);
        }
        return ds;
    }

    // Windows, the front one first: the dialogs, then the activity's content.
    private List<View> windows() {
        List<View> ws = new ArrayList<>();
        List<Dialog> ds = dialogs();
        for (int k = ds.size() - 1; k >= 0; k--) ws.add(ds.get(k).getWindow().getDecorView());
        if (top() != null) ws.add(top().getWindow().getDecorView());
        return ws;
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", PKG);
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        for (View w : windows()) {
            View v = search(w, id, null);
            if (v != null) return v;
        }
        throw new IllegalStateException("no view shown with id " + idName);
    }

    private View findText(String text) {
        for (View w : windows()) {
            View v = search(w, 0, text);
            if (v != null) return v;
        }
        throw new IllegalStateException("no view shown with text \"" + text + "\"");
    }

    private static View search(View v, int id, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (id != 0 && v.getId() == id) return v;
        if (text != null && (text.equalsIgnoreCase(textOf(v)) || text.equalsIgnoreCase(str(v.getContentDescription())))
                && tappable(v) != null) return v;
        if (v instanceof ViewGroup && !(v instanceof Spinner)) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                View f = search(g.getChildAt(k), id, text);
                if (f != null) return f;
            }
        }
        return null;
    }

    // The view a tap on v reaches: v or its nearest ancestor that takes clicks
    private static View tappable(View v) {
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            if (!(v.getParent() instanceof View)) return null;
            v = (View) v.getParent();
        }
        return v;
    }

    // A finger's tap on row pos (scrolled into view), or on the view id2 inside it.
    private void row(RecyclerView rv, int pos, String id2) {
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        if (h == null) throw new IllegalStateException("no row " + pos);
        View target = h.itemView;
        if (id2 != null) {
            target = search(h.itemView, app.getResources().getIdentifier(id2, "id", PKG), null);
            if (target == null) throw new IllegalStateException("no " + id2 + " in row " + pos);
        }
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (View v = target; v != rv; v = (View) v.getParent()) {
            x += v.getLeft() - v.getScrollX();
            y += v.getTop() - v.getScrollY();
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private void print() {
        Activity a = top();
        out.println("screen: " + (a == null ? "(the app is closed)" : a.getClass().getName().replace(PKG + ".", "")));
        if (a instanceof AppCompatActivity && ((AppCompatActivity) a).getSupportActionBar() != null
                && ((AppCompatActivity) a).getSupportActionBar().isShowing()) {
            out.println("  title \"" + a.getTitle() + "\"");
        }
        if (a != null) tree(a.findViewById(android.R.id.content), 1);
        for (Dialog d : dialogs()) {
            out.println("dialog:");
            tree(d.getWindow().getDecorView(), 1);
        }
        if (ShadowToast.shownToastCount() > toasts) out.println("toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        toasts = ShadowToast.shownToastCount();
        for (String s : outside) out.println("intent for another app: " + s);
        outside.clear();
        out.println();
        out.flush();
    }

    private void tree(View v, int depth) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        String name = v.getId() != View.NO_ID ? idName(v.getId()) : null;
        String text = textOf(v);
        boolean group = v instanceof ViewGroup;
        boolean list = v instanceof RecyclerView || v instanceof AdapterView || v instanceof WebView;
        boolean shown = !text.isEmpty() || v instanceof EditText
                || (name != null && (!group || list || v.hasOnClickListeners()));
        if (shown) {
            StringBuilder s = new StringBuilder(pad(depth));
            if (name != null) s.append(name).append(' ');
            s.append(v.getClass().getSimpleName());
            if (v instanceof CompoundButton) s.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            if (!text.isEmpty() || v instanceof EditText) s.append(" \"").append(text).append('"');
            if (v instanceof EditText && text.isEmpty() && ((EditText) v).getHint() != null) {
                s.append(" (hint \"").append(((EditText) v).getHint()).append("\")");
            }
            if (v instanceof Spinner) s.append(items((Spinner) v));
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                s.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" rows)");
            }
            if (v instanceof WebView) s.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl());
            if (!v.isEnabled()) s.append(" (disabled)");
            out.println(s);
            depth++;
        }
        if (!group || v instanceof Spinner || v instanceof WebView) return;
        ViewGroup g = (ViewGroup) v;
        for (int k = 0; k < g.getChildCount(); k++) {
            View c = g.getChildAt(k);
            int pos = v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(c)
                    : v instanceof AdapterView ? ((AdapterView<?>) v).getFirstVisiblePosition() + k : -1;
            if (pos >= 0 && c.getVisibility() == View.VISIBLE) {
                out.println(pad(depth) + "[" + pos + "]");
                tree(c, depth + 1);
            } else {
                tree(c, depth);
            }
        }
    }

    // " "selected" [0 first, 1 second, ...]": the selected item and the choices that tapping it shows
    private static String items(Spinner sp) {
        SpinnerAdapter ad = sp.getAdapter();
        if (ad == null) return " (empty)";
        StringBuilder s = new StringBuilder(" \"").append(sp.getSelectedView() != null ? deep(sp.getSelectedView()) : "").append("\" [");
        for (int k = 0; k < ad.getCount() && k < 40; k++) {
            s.append(k == 0 ? "" : ", ").append(k).append(' ').append(deep(ad.getView(k, null, sp)));
        }
        return s.append(ad.getCount() > 40 ? ", ...]" : "]").toString();
    }

    // The text of a view, or of the first view with text inside it
    private static String deep(View v) {
        String t = textOf(v);
        if (!t.isEmpty() || !(v instanceof ViewGroup)) return t;
        ViewGroup g = (ViewGroup) v;
        for (int k = 0; k < g.getChildCount() && t.isEmpty(); k++) t = deep(g.getChildAt(k));
        return t;
    }

    private static String textOf(View v) {
        return v instanceof TextView ? str(((TextView) v).getText()).replace("\n", "\\n") : "";
    }

    private static String str(CharSequence c) {
        return c == null ? "" : c.toString().trim();
    }

    private String idName(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String pad(int depth) {
        return "  ".repeat(depth);
    }

    // On a phone the app would stop here; the stand-in says why and keeps the screen.
    private void crash(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) t = t.getCause();
        String at = "";
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().startsWith(PKG)) {
                at = " at " + e;
                break;
            }
        }
        out.println("error: " + t + at);
        t.printStackTrace();
    }
}
