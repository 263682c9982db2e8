package app.location.cell;

/**
 * Represents a part of cell information.
 *
 * @param <T> the type of cell data
 */
public class CellPart<T> {

    public byte type;
    public T cellData;

    public short freshness = 0;
    public byte isMain;
    public byte interfaceType;

    public long firstBuildTime;

    @Override
    public String toString() {
        return "CellPart{"
                + "type=" + type
                + ", isMain=" + isMain
                + ", interfaceType=" + interfaceType
                + ", freshness=" + freshness
                + ", firstBuildTime=" + firstBuildTime
                + ", cellData=" + cellData
                + '}';
    }
}
