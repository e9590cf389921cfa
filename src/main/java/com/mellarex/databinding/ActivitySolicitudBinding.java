/*
 * Holds typed references to the views of the activity_solicitud layout so callers avoid repeated
 * lookups. inflate builds the view tree from that layout and hands its root to bind. bind looks up
 * each required child by resource ID, stops at the first one absent, and otherwise passes them all
 * to the private constructor. The resulting object exposes the children as final public fields and
 * the root through getRoot. bind can also be called directly on an already inflated view, but the
 * root must be a LinearLayout and every listed ID must exist below it, or bind throws.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;

public final class ActivitySolicitudBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to LinearLayout. It is kept private and
   * returned only by getRoot, so callers attach this view to a window or parent rather than any
   * child field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the private constructor from a view that bind has
   * already checked for null, so an existing binding never holds a null child. The views stay
   * those of this one tree, so a fresh inflation needs a new binding.
   */
  @NonNull
  public final Button bnAceptar;

  @NonNull
  public final Button bnComment;

  @NonNull
  public final Button bnRechazo;

  @NonNull
  public final CheckBox ctvPagadas;

  @NonNull
  public final EditText editTextAlto;

  /**
   * Typed as TextView, not EditText, so callers get only TextView methods. bind's assignment from
   * the generic lookup inserts a cast to this type, so a view of an unrelated class under this ID
   * fails with ClassCastException inside bind rather than later.
   */
  @NonNull
  public final TextView editTextBoss;

  @NonNull
  public final EditText editTextDias;

  @NonNull
  public final TextView editTextManager;

  @NonNull
  public final TextView editTextRh;

  @NonNull
  public final EditText editTextfrom;

  @NonNull
  public final TextView etfactual;

  @NonNull
  public final TextView etfnombre;

  @NonNull
  public final EditText ettmcomentario;

  @NonNull
  public final TextView etunombre;

  @NonNull
  public final TextView lbstatus;

  @NonNull
  public final LinearLayout linearApro;

  @NonNull
  public final LinearLayout linearComment;

  @NonNull
  public final LinearLayout linearPagada;

  @NonNull
  public final LinearLayout linearSelecAprob;

  /**
   * The radio group and the two radio buttons below are three separate lookups from the root. bind
   * does not check that the buttons sit inside the group, only that each ID exists somewhere below
   * the root.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbQuincena;

  @NonNull
  public final RadioButton rbSemana;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Spinner spaprob;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the cast in bind
   * requires the view under this ID to be that class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvdepto;

  @NonNull
  public final TextView tvfingreso;

  @NonNull
  public final TextView tvfolio;

  @NonNull
  public final TextView tvstatus;

  @NonNull
  public final TextView tvxcomentario;

  @NonNull
  public final TextView twNombre;

  @NonNull
  public final TextView twNomina;

  @NonNull
  public final TextView txAprob;

  @NonNull
  public final EditText txtComentarioPagado;

  /**
   * Private, so the only ways to obtain a binding are inflate and bind, which guarantee that every
   * argument was found. The argument order must match the call at the end of bind one for one,
   * because many parameters share a type and a swap would compile silently.
   */
  private ActivitySolicitudBinding(@NonNull LinearLayout rootView, @NonNull Button bnAceptar,
      @NonNull Button bnComment, @NonNull Button bnRechazo, @NonNull CheckBox ctvPagadas,
      @NonNull EditText editTextAlto, @NonNull TextView editTextBoss, @NonNull EditText editTextDias,
      @NonNull TextView editTextManager, @NonNull TextView editTextRh, @NonNull EditText editTextfrom,
      @NonNull TextView etfactual, @NonNull TextView etfnombre, @NonNull EditText ettmcomentario,
      @NonNull TextView etunombre, @NonNull TextView lbstatus, @NonNull LinearLayout linearApro,
      @NonNull LinearLayout linearComment, @NonNull LinearLayout linearPagada,
      @NonNull LinearLayout linearSelecAprob, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbQuincena, @NonNull RadioButton rbSemana,
      @NonNull ScrollView scrollView2, @NonNull Spinner spaprob, @NonNull TableLayout tabla,
      @NonNull TextView textView, @NonNull TextView textView14, @NonNull TextView textView16,
      @NonNull TextView textView18, @NonNull TextView textView20, @NonNull TextView textView24,
      @NonNull TextView textView27, @NonNull TextView textView3, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull Toolbar toolbar, @NonNull TextView tvdepto, @NonNull TextView tvfingreso,
      @NonNull TextView tvfolio, @NonNull TextView tvstatus, @NonNull TextView tvxcomentario,
      @NonNull TextView twNombre, @NonNull TextView twNomina, @NonNull TextView txAprob,
      @NonNull EditText txtComentarioPagado) {
    this.rootView = rootView;
    this.bnAceptar = bnAceptar;
    this.bnComment = bnComment;
    this.bnRechazo = bnRechazo;
    this.ctvPagadas = ctvPagadas;
    this.editTextAlto = editTextAlto;
    this.editTextBoss = editTextBoss;
    this.editTextDias = editTextDias;
    this.editTextManager = editTextManager;
    this.editTextRh = editTextRh;
    this.editTextfrom = editTextfrom;
    this.etfactual = etfactual;
    this.etfnombre = etfnombre;
    this.ettmcomentario = ettmcomentario;
    this.etunombre = etunombre;
    this.lbstatus = lbstatus;
    this.linearApro = linearApro;
    this.linearComment = linearComment;
    this.linearPagada = linearPagada;
    this.linearSelecAprob = linearSelecAprob;
    this.radioGroup = radioGroup;
    this.rbQuincena = rbQuincena;
    this.rbSemana = rbSemana;
    this.scrollView2 = scrollView2;
    this.spaprob = spaprob;
    this.tabla = tabla;
    this.textView = textView;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView24 = textView24;
    this.textView27 = textView27;
    this.textView3 = textView3;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.tvdepto = tvdepto;
    this.tvfingreso = tvfingreso;
    this.tvfolio = tvfolio;
    this.tvstatus = tvstatus;
    this.tvxcomentario = tvxcomentario;
    this.twNombre = twNombre;
    this.twNomina = twNomina;
    this.txAprob = txAprob;
    this.txtComentarioPagado = txtComentarioPagado;
  }

  /**
   * Returns the LinearLayout that bind received. After inflate with attachToParent false, this is
   * the view to pass to setContentView or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolicitudBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater generates no layout params for the root, so layout_width
    // and layout_height on the root take effect only once whatever adds the view supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolicitudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater returns the
    // parent rather than the layout's root when it attaches itself. parent is still passed so the
    // root receives layout params suited to it.
    View root = inflater.inflate(R.layout.activity_solicitud, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly;
    // the root is added after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing child throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout, not only one from inflate. Lookups start
   * from the root's children, so the root itself is never returned for a matching ID.
   */
  @NonNull
  public static ActivitySolicitudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block replaces a throw at each lookup. Each failed lookup breaks out with id
    // still holding the ID just tried, and only the code after the block builds the error. The
    // exception therefore names the first missing view in this lookup order.
    missingId: {
      // id is assigned before each lookup so that, on a break, it identifies the view that was not
      // found. For example, if bnAceptar is present but bnComment is absent, id ends as
      // R.id.bnComment.
      id = R.id.bnAceptar;
      // findChildViewById is generic, and assigning its result to Button inserts a cast. A view of
      // another class under this ID therefore throws ClassCastException here instead of breaking
      // out.
      Button bnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (bnAceptar == null) {
        break missingId;
      }

      id = R.id.bnComment;
      Button bnComment = ViewBindings.findChildViewById(rootView, id);
      if (bnComment == null) {
        break missingId;
      }

      id = R.id.bnRechazo;
      Button bnRechazo = ViewBindings.findChildViewById(rootView, id);
      if (bnRechazo == null) {
        break missingId;
      }

      id = R.id.ctvPagadas;
      CheckBox ctvPagadas = ViewBindings.findChildViewById(rootView, id);
      if (ctvPagadas == null) {
        break missingId;
      }

      id = R.id.editTextAlto;
      EditText editTextAlto = ViewBindings.findChildViewById(rootView, id);
      if (editTextAlto == null) {
        break missingId;
      }

      id = R.id.editTextBoss;
      TextView editTextBoss = ViewBindings.findChildViewById(rootView, id);
      if (editTextBoss == null) {
        break missingId;
      }

      id = R.id.editTextDias;
      EditText editTextDias = ViewBindings.findChildViewById(rootView, id);
      if (editTextDias == null) {
        break missingId;
      }

      id = R.id.editTextManager;
      TextView editTextManager = ViewBindings.findChildViewById(rootView, id);
      if (editTextManager == null) {
        break missingId;
      }

      id = R.id.editTextRh;
      TextView editTextRh = ViewBindings.findChildViewById(rootView, id);
      if (editTextRh == null) {
        break missingId;
      }

      id = R.id.editTextfrom;
      EditText editTextfrom = ViewBindings.findChildViewById(rootView, id);
      if (editTextfrom == null) {
        break missingId;
      }

      id = R.id.etfactual;
      TextView etfactual = ViewBindings.findChildViewById(rootView, id);
      if (etfactual == null) {
        break missingId;
      }

      id = R.id.etfnombre;
      TextView etfnombre = ViewBindings.findChildViewById(rootView, id);
      if (etfnombre == null) {
        break missingId;
      }

      id = R.id.ettmcomentario;
      EditText ettmcomentario = ViewBindings.findChildViewById(rootView, id);
      if (ettmcomentario == null) {
        break missingId;
      }

      id = R.id.etunombre;
      TextView etunombre = ViewBindings.findChildViewById(rootView, id);
      if (etunombre == null) {
        break missingId;
      }

      id = R.id.lbstatus;
      TextView lbstatus = ViewBindings.findChildViewById(rootView, id);
      if (lbstatus == null) {
        break missingId;
      }

      id = R.id.linearApro;
      LinearLayout linearApro = ViewBindings.findChildViewById(rootView, id);
      if (linearApro == null) {
        break missingId;
      }

      id = R.id.linearComment;
      LinearLayout linearComment = ViewBindings.findChildViewById(rootView, id);
      if (linearComment == null) {
        break missingId;
      }

      id = R.id.linearPagada;
      LinearLayout linearPagada = ViewBindings.findChildViewById(rootView, id);
      if (linearPagada == null) {
        break missingId;
      }

      id = R.id.linearSelecAprob;
      LinearLayout linearSelecAprob = ViewBindings.findChildViewById(rootView, id);
      if (linearSelecAprob == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbQuincena;
      RadioButton rbQuincena = ViewBindings.findChildViewById(rootView, id);
      if (rbQuincena == null) {
        break missingId;
      }

      id = R.id.rbSemana;
      RadioButton rbSemana = ViewBindings.findChildViewById(rootView, id);
      if (rbSemana == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.spaprob;
      Spinner spaprob = ViewBindings.findChildViewById(rootView, id);
      if (spaprob == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvdepto;
      TextView tvdepto = ViewBindings.findChildViewById(rootView, id);
      if (tvdepto == null) {
        break missingId;
      }

      id = R.id.tvfingreso;
      TextView tvfingreso = ViewBindings.findChildViewById(rootView, id);
      if (tvfingreso == null) {
        break missingId;
      }

      id = R.id.tvfolio;
      TextView tvfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvfolio == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstatus == null) {
        break missingId;
      }

      id = R.id.tvxcomentario;
      TextView tvxcomentario = ViewBindings.findChildViewById(rootView, id);
      if (tvxcomentario == null) {
        break missingId;
      }

      id = R.id.twNombre;
      TextView twNombre = ViewBindings.findChildViewById(rootView, id);
      if (twNombre == null) {
        break missingId;
      }

      id = R.id.twNomina;
      TextView twNomina = ViewBindings.findChildViewById(rootView, id);
      if (twNomina == null) {
        break missingId;
      }

      id = R.id.txAprob;
      TextView txAprob = ViewBindings.findChildViewById(rootView, id);
      if (txAprob == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every ID checked above resolved
      // to a view.
      id = R.id.txtComentarioPagado;
      EditText txtComentarioPagado = ViewBindings.findChildViewById(rootView, id);
      if (txtComentarioPagado == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the root's type. A root of another class throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivitySolicitudBinding((LinearLayout) rootView, bnAceptar, bnComment, bnRechazo,
          ctvPagadas, editTextAlto, editTextBoss, editTextDias, editTextManager, editTextRh,
          editTextfrom, etfactual, etfnombre, ettmcomentario, etunombre, lbstatus, linearApro,
          linearComment, linearPagada, linearSelecAprob, radioGroup, rbQuincena, rbSemana,
          scrollView2, spaprob, tabla, textView, textView14, textView16, textView18, textView20,
          textView24, textView27, textView3, textView30, textView31, textView4, textView5, textView6,
          textView7, textView8, toolbar, tvdepto, tvfingreso, tvfolio, tvstatus, tvxcomentario,
          twNombre, twNomina, txAprob, txtComentarioPagado);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, for example a name ending in id/bnRechazo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind's callers never see a partly filled binding,
    // and inflate passes the exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
