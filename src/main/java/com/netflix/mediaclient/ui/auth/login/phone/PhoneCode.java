package com.netflix.mediaclient.ui.auth.login.phone;

/** A country of the phone-number sign-in: its id (ISO code), dial code and localized name. */
public final class PhoneCode {
    private final String id;
    private final String code;
    private final String name;

    public PhoneCode(String id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** The dial code as sent with a phone sign-in, e.g. "+1". */
    public String getFormattedCountryCode() {
        return code.startsWith("+") ? code : "+" + code;
    }
}
