package dl.model;

/**
 * The page dots of the weather section: how many pages and which one is selected.
 */
public class IndicatorState {

    public final int count;
    public final int position;

    public IndicatorState(int count, int position) {
        this.count = count;
        this.position = position;
    }
}
