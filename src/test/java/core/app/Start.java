/*
 * Robolectric smoke run rather than an assertion test. It starts the activity and prints the text
 * of its window and of the latest dialog, which is the update dialog on a first start. It then
 * writes a PNG snapshot of the window to target/start.png.
 */
package core.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
    @Test
    public void start() throws Exception
    {
        View decor = Robolectric.buildActivity(ThemeActivity.class).setup().get().getWindow().getDecorView();
        System.out.println(shadowOf(decor).innerText());
        System.out.println(shadowOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).innerText());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
    }
}
