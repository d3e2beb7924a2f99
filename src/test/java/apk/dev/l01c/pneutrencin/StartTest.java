/*
 * Checks the app's entry points. The package's launch intent resolves to choose, which is built
 * from that intent and shows its date button, and info is also listed as a launcher activity. upd
 * is built alone and must show text containing "aktualizujte".
 */
package apk.dev.l01c.pneutrencin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Starts the app from the launcher, as the README's start command does, and prints what it shows. */
public class StartTest extends AppHarness {

    @Test
    public void launcherOpensChooseAndInfo() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(choose.class.getName(), launch.getComponent().getClassName());
        // The class comes from the intent, so the test follows whatever activity the launch intent
        // names.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + screen.getLocalClassName() + ": " + texts(screen.getWindow().getDecorView()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnCalChoose).getVisibility());

        List<String> launchers = new ArrayList<>();
        // Lists every activity in this package that answers MAIN with the LAUNCHER category.
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0)) {
            launchers.add(info.activityInfo.name);
        }
        assertTrue(launchers.contains(info.class.getName()));
    }

    @Test
    public void updShowsItsNotice() {
        upd screen = Robolectric.buildActivity(upd.class).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView()).toString().contains("aktualizujte"));
    }

    /**
     * Walks the view tree depth first and collects the text of each visible TextView. This
     * includes button labels, since Button extends TextView.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
