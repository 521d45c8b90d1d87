// Stand-in for the Xiaomi push SDK's command message, which Maven Central does not serve: the answer to a command
// such as "register"; there is no push service here, so none is ever made.
package mimodel;

import java.util.List;

public class MiCommandMessage {
    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
