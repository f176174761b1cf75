#!/usr/bin/env python3
"""Resource step of the Maven build (run from the project folder, after Maven lists the AARs in target/aars.txt).

Links src/main/res with every AAR's res through Debian's aapt2, giving each app resource the id that the given
R.java names (and failing where they disagree), writes the libraries' R classes from their R.txt with the linked
values, puts the AARs' classes on the class path (target/classes) and tells Robolectric where the resources are.
"""
import glob, os, re, subprocess, sys, zipfile

PKG = "com.pridalix.mrwd"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
T = os.path.abspath("target")
OUT, GEN = f"{T}/res", f"{T}/generated-sources/r"


def symbols(path):
    """(type, name) -> value text from an R.txt."""
    table = {}
    for line in open(path):
        m = re.match(r"(int(?:\[\])?) (\w+) (\w+) (.*)", line.strip())
        if m:
            table[(m[2], m[3])] = (m[1], m[4])
    return table


def given_ids():
    """(type, name) -> id from the given R.java."""
    ids, kind = {}, None
    for line in open(f"src/main/java/{PKG.replace('.', '/')}/R.java"):
        m = re.search(r"static final class (\w+)", line)
        kind = m[1] if m else kind
        m = re.search(r"static final int (\w+) = (\d+);", line)
        if m:
            ids[(kind, m[1])] = int(m[2])
    return ids


os.makedirs(OUT, exist_ok=True)
aars = []
for path in open(f"{T}/aars.txt").read().strip().split(os.pathsep):
    aars.append(f"{T}/aar/{os.path.basename(path)[:-4]}")
    with zipfile.ZipFile(path) as z:
        z.extractall(aars[-1])
zips = []
for d in aars + [os.path.abspath("src/main")]:
    if os.path.isdir(f"{d}/res") and os.listdir(f"{d}/res"):
        z = f"{OUT}/{os.path.basename(d)}.zip"
        subprocess.run(["aapt2", "compile", "--dir", f"{d}/res", "-o", z], check=True)
        zips += ["-R", z]

ids = given_ids()
with open(f"{OUT}/ids.txt", "w") as f:
    for (kind, name), value in ids.items():
        name = name.replace("_", ".") if kind == "style" else name
        f.write(f"{PKG}:{kind}/{name} = 0x{value:08x}\n")
subprocess.run(["aapt2", "link", "-o", f"{OUT}/resources.ap_", "-I", FRAMEWORK, "--manifest",
                "src/main/AndroidManifest.xml", "--auto-add-overlay", "--stable-ids", f"{OUT}/ids.txt",
                "--output-text-symbols", f"{OUT}/R.txt"] + zips, check=True)
linked = symbols(f"{OUT}/R.txt")
wrong = [f"{k}/{n}" for (k, n), v in ids.items() if (k, n) in linked and int(linked[(k, n)][1], 16) != v]
if wrong:
    sys.exit("R.java and the linked resources disagree on: " + ", ".join(wrong))

classes = {}
for d in aars:
    package = re.search(r'package="([^"]+)"', open(f"{d}/AndroidManifest.xml").read())[1]
    if os.path.exists(f"{d}/R.txt"):
        for key in symbols(f"{d}/R.txt"):
            if key in linked:
                classes.setdefault(package, {}).setdefault(key[0], {})[key[1]] = linked[key]
    for jar in [f"{d}/classes.jar"] + glob.glob(f"{d}/libs/*.jar"):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(f"{T}/classes", [n for n in z.namelist() if not n.startswith("META-INF")])
for package, kinds in classes.items():
    os.makedirs(f"{GEN}/{package.replace('.', '/')}", exist_ok=True)
    with open(f"{GEN}/{package.replace('.', '/')}/R.java", "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for kind, entries in sorted(kinds.items()):
            f.write(f"  public static final class {kind} {{\n")
            for name, (java_type, value) in sorted(entries.items()):
                f.write(f"    public static final {java_type} {name} = {value};\n")
            f.write("  }\n")
        f.write("}\n")

os.makedirs(f"{T}/test-classes/com/android/tools", exist_ok=True)
os.makedirs(f"{OUT}/assets", exist_ok=True)
with open(f"{T}/test-classes/com/android/tools/test_config.properties", "w") as f:
    f.write(f"android_resource_apk={OUT}/resources.ap_\n"
            f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
            f"android_merged_assets={OUT}/assets\n"
            f"android_custom_package={PKG}\n")
