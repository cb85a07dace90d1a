/*
 * Traveller bean that can be passed on in two ways. One is Java serialization. The other is
 * Parcelable: writeToParcel and the Parcel constructor move all twelve fields in one fixed order,
 * with each boolean as a single byte. CREATOR is how Android rebuilds instances from a Parcel.
 * checked is the only field with a setter.
 */
package com.draledor.travel.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A traveller (contact) of the signed-in user. Parcelable, as it travels as an extra.
 */
public class Passenger implements Parcelable, Serializable {

    private String contactId;
    private String name;
    private String mobile;
    private String birthday;
    private boolean female;
    private String identity;
    private String country;
    private String firstName;
    private String lastName;
    private String passport;
    private boolean child;
    /**
     * The only field that can change after construction; it is parcelled too, so its value
     * survives being passed as an extra.
     */
    private boolean checked;

    /**
     * Leaves every String null and every boolean false.
     */
    public Passenger() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. Adding, removing or moving a field on
     * one side only shifts every later value into the wrong field.
     */
    protected Passenger(Parcel in) {
        contactId = in.readString();
        name = in.readString();
        mobile = in.readString();
        birthday = in.readString();
        // Any byte other than 0 reads as true, matching the 1 or 0 written for each flag.
        female = in.readByte() != 0;
        identity = in.readString();
        country = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        passport = in.readString();
        child = in.readByte() != 0;
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactId);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(birthday);
        // Each flag goes as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (female ? 1 : 0));
        dest.writeString(identity);
        dest.writeString(country);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(passport);
        dest.writeByte((byte) (child ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents include no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild Passengers, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel in) {
            return new Passenger(in);
        }

        @Override
        public Passenger[] newArray(int size) {
            // The slots start null; the caller fills them.
            return new Passenger[size];
        }
    };

    public String getContactId() {
        return contactId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isFemale() {
        return female;
    }

    public String getIdentity() {
        return identity;
    }

    public String getCountry() {
        return country;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPassport() {
        return passport;
    }

    public boolean isChild() {
        return child;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
