/*
 * Runs one stored integer call on a stored target when executed as a Runnable, with kind choosing
 * the call. Kinds 0 to 4 each cast target to a different type, and any other kind casts it to
 * StreamState. A kind that does not match its target's type makes run throw ClassCastException.
 * The two-argument constructor fixes kind 0 for a RecyclerView target.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.internal.f0_2;

import streams.MessageReader;
import streams.ReaderListener;
import streams.StreamState;

public final class DeferredCall implements Runnable {
    public final int argument;
    public final Object target;
    public final int kind;

    /**
     * The fields are final, so run always uses the target and argument given here.
     */
    public DeferredCall(Object target, int argument, int kind) {
        this.kind = kind;

        this.target = target;
        this.argument = argument;
    }

    // RecyclerView
    public DeferredCall(int argument, RecyclerView target) {
        this.kind = 0;

        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 pick fixed targets, and every other value, negatives included, falls to the
        // default branch.
        switch (kind) {
            case 0: {
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.c0(argument);
                return;
            }
            case 1: {
                f0_2 apiCall = (f0_2) target;
                apiCall.h(argument);
                return;
            }
            case 2: {
                com.google.android.material.datepicker.k_2 calendar = (com.google.android.material.datepicker.k_2) target;
                calendar.d0.c0(argument);
                return;
            }
            case 3: {
                androidx.activity.result.c_2 holder = (androidx.activity.result.c_2) target;
                MessageReader reader = (MessageReader) holder.d;
                // A closed reader is skipped, so it gets neither a request nor a failure report.
                boolean closed = reader.isClosed();
                if (!closed) {
                    try {
                        reader.request(argument);
                    } catch (Throwable e) {
                        ReaderListener listener = (ReaderListener) holder.c;
                        listener.onFailure(e);
                        reader.close();
                    }
                }
                return;
            }
            case 4: {
                ReaderListener listener = (ReaderListener) target;
                listener.requester.request(argument);
                return;
            }
            default: {
                StreamState state = (StreamState) target;
                state.reader.request(argument);
                return;
            }
        }
    }
}
