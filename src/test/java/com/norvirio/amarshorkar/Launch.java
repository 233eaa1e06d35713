/*
 * Runs the launcher path of DashBoardActivity2 under Robolectric with native graphics, so the
 * screen can be both read and drawn to pixels. start builds the intent from system properties and
 * lets posted work finish. It then prints the WebView's last loaded URL and every visible,
 * non-empty text by walking the view tree. Last, it renders the decor view to a PNG.
 */
package com.norvirio.amarshorkar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvirio.amarshorkar.activity.DashBoardActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: runs DashBoardActivity2 under Robolectric as the launcher would, with the
 * optional -Durl= and -Dformid= extras, prints what the screen holds and writes target/screen.png.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Each extra is set only when its property is given; without -Durl the activity loads the
        // portal URL.
        if (System.getProperty("url") != null) intent.putExtra("url", System.getProperty("url"));
        if (System.getProperty("formid") != null) intent.putExtra("formid", System.getProperty("formid"));
        DashBoardActivity2 activity = Robolectric.buildActivity(DashBoardActivity2.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Loaded URL: " + shadowOf((WebView) root.findViewById(R.id.webView)).getLastLoadedUrl());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, which comes from Robolectric's emulated
        // display after setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist, as it does after
        // a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not shown, itself or through a hidden ancestor, is skipped along with its
        // whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
