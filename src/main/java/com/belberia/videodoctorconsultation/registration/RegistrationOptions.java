/*
 * Holds a sign-in method, a token and a doctor-or-patient role as one serializable value that is
 * read back through getters. The nested Builder collects the values through chained setters, and
 * create() passes them to the constructor.
 */
package com.belberia.videodoctorconsultation.registration;

import java.io.Serializable;

public class RegistrationOptions implements Serializable{

    RegistrationType registrationType;
    /**
     * Null when the object was built without a withToken call.
     */
    String token;
    UserType  userType;

    public RegistrationOptions(RegistrationType registrationType, String token, UserType userType) {
        this.registrationType = registrationType;
        this.token = token;
        this.userType = userType;
    }

    public String getToken() {
        return token;
    }

    public UserType getUserType() {
        return userType;
    }

    public RegistrationType getRegistrationType() {
        return registrationType;
    }

    public enum RegistrationType {
        FACEBOOK,
        GOOGLE,
        EMAIL
    }

    public enum UserType {
        DOCTOR,
        PATIENT
    }

    public static class Builder{
        RegistrationType registrationType;
        String token;
        UserType userType;

        /**
         * Token and user type start as null until their setters are called.
         */
        public Builder(RegistrationType registrationType) {
            this.registrationType = registrationType;
        }

        /**
         * Copies only the token and the registration type, so userType stays null unless
         * withUserType is called before create().
         */
        public Builder(RegistrationOptions registrationOptions) {
            this.token = registrationOptions.token;
            this.registrationType = registrationOptions.registrationType;
        }

        public Builder withUserType(UserType userType) {
            this.userType = userType;
            return this;
        }

        public Builder withToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Makes a new instance from the builder's current fields on each call, so one builder can
         * produce several objects.
         */
        public RegistrationOptions create() {
            return new RegistrationOptions(registrationType,token,userType);
        }
    }

}
