/*
 * View callbacks for a compression run: per-item progress with the amount cleared, overall
 * progress, the current item and completion.
 */
package dl.compress;

import com.bf.bdfeeds.BaseView;
import dl.compression.CompressItem;

public interface CompressView extends BaseView {

    void onItemCompressed(int index, int total, long cleared);

    void setProgress(float progress);

    void onComplete();

    void currentCompress(CompressItem compress);

}
