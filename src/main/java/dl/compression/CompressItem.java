package dl.compression;

/**
 * One item the compress screen works on.
 */
public class CompressItem {
}
