package unnamed;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fensaro.routersetting.routermanager_wifisettings.R;

/**
 * A screen whose layout has a toolbar: it becomes the action bar, and its TextView, toolbarTitle, the title.
 */
public class ToolbarActivity extends AppCompatActivity {

    public TextView toolbarTitle;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title shows once, in toolbarTitle, not also as the action bar's own title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle = findViewById(R.id.toolbar_title);
    }
}
