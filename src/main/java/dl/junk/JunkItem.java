package dl.junk;

/**
 * An entry of the junk list: a group of options, or one option.
 */
public abstract class JunkItem {
}
