package app.location.cell;

/** Stand-in for the location SDK's command (an SDK internal): its type is the channel it is for. */
public class CommandMessage implements LocationCommand {
    public int type;
}
