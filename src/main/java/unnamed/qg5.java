package unnamed;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fensaro.routersetting.routermanager_wifisettings.R;

/**
 * A screen whose layout has a toolbar: it becomes the action bar, and its TextView, i0, the title.
 */
public class qg5 extends AppCompatActivity {

    public TextView i0;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title shows once, in i0, not also as the action bar's own title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        i0 = findViewById(R.id.toolbar_title);
    }
}
