/*
 * Base for the order tests. Each test signs in first. A test can send a raw API request through
 * the app's RequestManager and wait for its parsed answer. It can also reach a RecyclerView row by
 * position and search a view tree for an exact text. Subclasses use send and journey to set up
 * data, and row and shows to assert on screens.
 */
package com.draledor.travel.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.StandInTest;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.util.network.RequestManager;

import org.junit.Before;

import java.lang.reflect.Type;

/**
 * The booking tests, signed in as the stand-in's seed account u1.
 */
public abstract class BookingTestBase extends StandInTest {

    /**
     * Holds the latest answer of send, either the parsed value or the error object. send resets it
     * to null so await only ends on the new answer.
     */
    private Object answer;

    @Before
    public void signInSeedAccount() {
        signIn();
    }

    /**
     * params are name and value pairs in turn; for example "journeyId", "j1" adds journeyId=j1.
     * Both the success and the error listener fill answer, so a failure is returned rather than
     * thrown.
     */
    Object send(Type type, int method, String url, String... params) throws Exception {
        answer = null;
        GsonRequest<Object> request = new GsonRequest<>(method, url, type, value -> answer = value,
                error -> answer = error);
        for (int i = 0; i < params.length; i += 2) {
            request.addParam(params[i], params[i + 1]);
        }
        RequestManager.addRequest(request);
        // A caller that casts the result fails with a ClassCastException when the answer is an
        // error.
        await(() -> answer != null);
        return answer;
    }

    /**
     * Passes the Result<Journey> type for parsing, yet the result is cast to Journey, so the
     * listener receives the journey itself.
     */
    Journey journey(String journeyId) throws Exception {
        return (Journey) send(new TypeToken<Result<Journey>>() {
        }.getType(), Request.Method.GET, "https://api.tripapp.example/v1/journey/detail/" + journeyId);
    }

    static View row(View list, int position) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Whether a TextView under the view shows exactly the text.
     */
    static boolean shows(View view, String text) {
        // Depth-first search. A matching TextView at any depth returns true at once, and children
        // are checked in order. A leaf that does not match yields false.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
