package service;

import app.account.PhoneRebindManager;

/** Moves the account to another phone number. */
public interface PhoneRebindService {
    void rebindPhone(String phone, String password, String code, PhoneRebindManager.RebindPhoneCallback callback);
}
