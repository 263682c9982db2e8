/*
 * Plain serializable holder for a login result: a token, a refresh token and the user's profile as
 * a nested UserVO. The fields are public and also reachable through getters and setters. No method
 * checks or changes a value, and any field may be null.
 */
package com.ixtevo.shownow.login.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * fields changes it and breaks reading instances serialized before the change.
 */
public final class LoginEn implements Serializable {
    public String refreshToken;
    public String token;
    /**
     * Serializing LoginEn also writes this object, which is why UserVO must be Serializable. A
     * null userVO serializes without error.
     */
    public UserVO userVO;

    /**
     * User profile returned with login, serialized with its LoginEn.
     */
    public static final class UserVO implements Serializable {
        /**
         * Like the outer class, UserVO declares no serialVersionUID, so changing its fields also
         * breaks older serialized data.
         */
        public String cellphone;
        public String countryCode;
        public String email;
        public String firstName;
        public String lastName;
        public String userId;

        public final String getCellphone() {
            return this.cellphone;
        }

        public final String getCountryCode() {
            return this.countryCode;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getFirstName() {
            return this.firstName;
        }

        public final String getLastName() {
            return this.lastName;
        }

        public final String getUserId() {
            return this.userId;
        }

        public final void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public final void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public final void setEmail(String email) {
            this.email = email;
        }

        public final void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public final void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public final void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getToken() {
        return this.token;
    }

    public final UserVO getUserVO() {
        return this.userVO;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUserVO(UserVO userVO) {
        this.userVO = userVO;
    }
}
