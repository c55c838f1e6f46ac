// Stand-in for SweetAlertDialog.OnSweetClickListener.
package alerts;

public interface DialogCallback {
    void onClick(DialogBuilder dialog);
}
