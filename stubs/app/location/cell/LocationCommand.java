package app.location.cell;

/** Stand-in for the location SDK's command type (an SDK internal); CommandMessage is the one kind. */
public interface LocationCommand {
}
