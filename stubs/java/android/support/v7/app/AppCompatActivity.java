/*
 * Stand-in for the support library's AppCompatActivity, which is not served: uCrop 2.2.0 (the
 * served build) is compiled against it, and an AndroidX app's build maps it to AndroidX's
 * AppCompatActivity (Jetifier), as this does, so that UCrop can name its crop page. The page's
 * other support classes are not here: it does not run on the JVM host.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
