// Stand-in for the host interface of an AppCompat dialog.
package dialogs;

public interface DialogHost {
}
