// Stand-in for androidx.core's ContentInfoCompat.Compat (the payload behind a ContentInfoCompat).
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
