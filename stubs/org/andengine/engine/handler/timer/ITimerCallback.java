// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
