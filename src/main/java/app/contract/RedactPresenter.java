package app.contract;

import androidx.fragment.app.FragmentActivity;

import com.sy.lk.bake.activity.module.LocationModule;

import app.account.RoomSaver;

/** Saves a device's name and address. */
public interface RedactPresenter {
    <C extends FragmentActivity> void save(C activity, LocationModule locationModule, String[] fields, RoomSaver.SaveCallback saveCallback);
}
