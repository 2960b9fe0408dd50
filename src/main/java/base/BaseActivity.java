package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens share this base; it adds nothing to AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
