/*
 * Runs the app from its launcher screen to Home using AppTestBase's launch, waitFor and follow,
 * then walks Home's view tree with print and renders the decor view into a bitmap; launch must
 * come before follow, because follow takes the intent the splash started.
 */
package com.zalranor.toolboxforminecraftpe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalranor.toolboxforminecraftpe.acitivity.Home_Activity;
import com.zalranor.toolboxforminecraftpe.acitivity.MainSplash;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as its host: `mvn test -Dtest=AppStart`. It starts the
 * launcher activity, waits until Home shows, prints the texts on Home and saves its picture to
 * target/home.png. Its name keeps it out of a plain `mvn test`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainSplash splash = launch(MainSplash.class);
        // The splash finishing is the sign that it has started Home, so follow can then find that
        // intent.
        waitFor(splash::isFinishing);
        Home_Activity home = follow(Home_Activity.class);
        waitFor(() -> true);
        View screen = home.getWindow().getDecorView();
        System.out.println("Home shows:");
        print(screen);
        // The bitmap takes the decor view's laid-out size; a width or height of 0 would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }

    /**
     * Walks the tree depth-first and prints only the texts of visible views; a hidden group hides
     * its whole subtree, and buttons print because they are TextViews.
     */
    private static void print(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                System.out.println("  " + ((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
