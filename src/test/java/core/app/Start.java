package core.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

// The README's start: opens ThemeActivity, prints the texts it shows and saves target/start.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
    @Test
    public void start() throws Exception
    {
        View decor = Robolectric.buildActivity(ThemeActivity.class).setup().get().getWindow().getDecorView();
        print(decor);
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
        System.out.println("Saved target/start.png");
    }

    private static void print(View view)
    {
        if (view instanceof TextView && view.isShown())
            System.out.println(((TextView) view).getText());
        for (int x = 0; view instanceof ViewGroup && x < ((ViewGroup) view).getChildCount(); x++)
            print(((ViewGroup) view).getChildAt(x));
    }
}
