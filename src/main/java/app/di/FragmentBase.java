/*
 * Abstract base that joins InjectedComponent and PushListener and declares no members.
 */
package app.di;

import generated.InjectedComponent;
import push.PushListener;

public abstract class FragmentBase implements InjectedComponent, PushListener {
}
