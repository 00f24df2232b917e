package subtitles;

/** Makes subtitle parsers. */
public interface ParserFactory {
}
