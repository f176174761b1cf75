/*
 * Shows a titled page of rich text fetched from a URL passed in the intent. init() downloads the
 * URL into a cache file named after the title. On the UI thread it then reads the file, strips
 * non-content markup and sets the rest into a TextView through Html.fromHtml. start() supplies the
 * two extras that init() reads.
 */
package com.pridalix.mrwd.myApp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.xdlm.basemodule.BaseActivity;
import com.xdlm.basemodule.utils.DownloadUtils;
import com.xdlm.basemodule.utils.LogUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.myApp.util.satusbar.StatusBarUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class YhxyShowActivity extends BaseActivity {

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, YhxyShowActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    public int getContentView() {
        return R.layout.act_yhxy_show;
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.tm);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        TitleBar toolbar = findViewById(R.id.toolbar);
        toolbar.setLeftClickListener(view -> onBackPressed());
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle(title);
        showLoadView();
        TextView textView = findViewById(R.id.textView);
        // The file is the title plus ".html" in the cache directory, so two pages with the same
        // title share, and overwrite, one file.
        DownloadUtils.downloadFile(new DownloadUtils.DownloadSet(getIntent().getStringExtra("url"), getCacheDir().getAbsolutePath() + File.separator + title + ".html"), new DownloadUtils.DownloadCallback() {
            @Override
            public void complete(boolean ok, String message, File file, DownloadUtils.DownloadSet downloadSet) {
                LogUtils.showLog(title + "下载结果：" + message);
                if (ok) {
                    runOnUiThread(() -> {
                        try {
                            FileInputStream fileInputStream = new FileInputStream(downloadSet.getSavePath());
                            String stringContent = DownloadUtils.inputStream2String(fileInputStream);
                            //去掉head、header、script、style及内联样式
                            stringContent = stringContent.replaceAll("(?s)<head\\b[^>]*>.*?</head>", "");
                            // (?s) lets . cross line breaks, and .*? stops at the first closing
                            // tag. The \b after the tag name keeps the head pattern from matching
                            // <header, which this line removes instead.
                            stringContent = stringContent.replaceAll("(?s)<header\\b[^>]*>.*?</header>", "");
                            stringContent = stringContent.replaceAll("(?s)<script\\b[^>]*>.*?</script>", "");
                            stringContent = stringContent.replaceAll("(?s)<style\\b[^>]*>.*?</style>", "");
                            // This pattern has no (?s), so an inline style attribute whose value
                            // spans a line break is left in place.
                            stringContent = stringContent.replaceAll("style=\".*?\"", "");
                            // Logs at most the first 1000 characters; a 300-character result, for
                            // example, is logged whole.
                            LogUtils.showLog(stringContent.substring(0, Math.min(1000, stringContent.length())));
                            textView.setText(Html.fromHtml(stringContent));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    });
                }
                // Runs whether or not the download succeeded, so the loader is hidden even when no
                // text is shown.
                hideLoadView();
            }

            @Override
            public void progress(int percent) {
            }
        });
    }
}
