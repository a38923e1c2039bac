// Stand-in for the mediation SDK's core ErrorCode.
package com.valnezo;

public enum ErrorCode {
    DEFAULT, DENARY, DUODENARY, LOAD, LOAD_WITH_MESSAGE, NETWORK, NONARY, NOVENDENARY, OCTODENARY, OCTONARY, QUATERNARY, QUATTUORDENARY, QUINARY, QUINDENARY, SECONDARY, SENARY, SEPTENARY, SEPTENDENARY, SEXDENARY, SHOW, TERTIARY, TIMEOUT, TREDENARY, UNDENARY, VIGENARY, WITH_MESSAGE, INVALID_ARGUMENT, GENERAL;

    public int getCode() {
        return ordinal();
    }

    public String getDescription() {
        return name();
    }
}
